/*
 * Starts an update check by running a new UpgradeTask on each call. That task's listeners reach
 * this presenter's package-visible view to show the update dialog.
 */
package com.caldelor.merchant.presentation.upgrade;

import android.content.Context;

import com.caldelor.merchant.presentation.view.activities.UpdateCallback;
import com.caldelor.merchant.util.LogUtils;

public class UpgradePresenter implements UpgradeChecker {

    protected static final String TAG = LogUtils.getClassName(UpgradePresenter.class, true);
    Context context;
    UpdateCallback view;

    public UpgradePresenter(Context context, UpdateCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void checkUpgrade() {
        new UpgradeTask(this).execute();
    }
}
