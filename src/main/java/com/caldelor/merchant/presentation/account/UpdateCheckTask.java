/*
 * Builds and sends the version-check request off the main thread. The sign is the MD5 of the
 * device IMEI joined with the network info, and ApiClient receives it together with the current
 * version code and "ZH". Replies come back through the two update-check listeners, which reach the
 * settings view through the presenter field.
 */
package com.caldelor.merchant.presentation.account;

import android.os.AsyncTask;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.util.AppVersionUtil;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.Md5Utils;
import com.caldelor.merchant.util.NetworkUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Runs the version-check request, signed the same way as UpgradeTask, and reports to the settings
 * view through its own listeners.
 */
class UpdateCheckTask extends AsyncTask<String, Void, Void> {
    /**
     * Read by both listeners to reach presenter.view, and by doInBackground for the context.
     */
    final CachePresenter presenter;

    UpdateCheckTask(CachePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(String... params) {
        String sign = null;
        try {
            // An MD5 failure is logged, and the request is sent with a null sign.
            sign = Md5Utils.md5(DeviceInfo.getImei(presenter.context) + NetworkUtils.getNetworkInfo(presenter.context));
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(CachePresenter.TAG, "doInBackground :", e);
        }
        // The version code is sent as a decimal string, so 7 becomes "7". The task finishes before
        // the reply arrives.
        ApiClient.getInstance(presenter.context).checkUpdate(String.valueOf(AppVersionUtil.getVersionCode(presenter.context)),
                sign, "ZH", new UpdateCheckErrorListener(this), new UpdateCheckResponseListener(this));
        // No result is produced, and the String params passed to execute are never read.
        return null;
    }
}
