/*
 * On a failed update check, only the error message is logged. The user sees nothing and the check
 * is not retried.
 */
package com.caldelor.merchant.presentation.upgrade;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.util.LogUtils;

class UpgradeErrorListener implements Response.ErrorListener {
    final UpgradeTask task;

    UpgradeErrorListener(UpgradeTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.logDebug(UpgradePresenter.TAG, "onErrorResponse = " + error.getMessage());
    }
}
