/*
 * Backs the settings screen. Logout goes through ApiClient with its listener pair. Cache size,
 * cache clearing and update checks run as AsyncTasks that are given this presenter and read its
 * package-visible context and view. The TextView passed to the cache methods is the one those
 * tasks write the formatted size into.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;
import android.widget.TextView;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserSettingView;
import com.caldelor.merchant.util.LogUtils;

public class CachePresenter implements CacheOps {

    public static final String TAG = LogUtils.getClassName(CachePresenter.class, true);
    Context context;
    UserSettingView view;

    public CachePresenter(Context context, UserSettingView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void logout() {
        ApiClient.getInstance(context).logout(new LogoutErrorListener(this), new LogoutResponseListener(this));
    }

    @Override
    public void loadCacheSize(TextView cacheSize) {
        new CacheSizeTask(this, cacheSize).execute();
    }

    @Override
    public void clearCache(TextView tv) {
        new ClearCacheTask(this, tv).execute();
    }

    @Override
    public void checkUpdate() {
        // Starts UpdateCheckTask, which reports through onUpdateInfo or onNoUpdate.
        new UpdateCheckTask(this).execute();
    }
}
