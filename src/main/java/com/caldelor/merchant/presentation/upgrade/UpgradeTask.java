/*
 * Builds the update-check request in the background and hands it to ApiClient. The listeners
 * receive this task and reach the presenter and its view through it.
 */
package com.caldelor.merchant.presentation.upgrade;

import android.os.AsyncTask;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.util.AppVersionUtil;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.Md5Utils;
import com.caldelor.merchant.util.NetworkUtils;

import java.security.NoSuchAlgorithmException;

class UpgradeTask extends AsyncTask<String, Void, Void> {
    final UpgradePresenter presenter;

    UpgradeTask(UpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(String... params) {
        String sign = null;
        try {
            // The sign is the MD5 of the device identifier concatenated with the network info. If
            // MD5 is unavailable, the sign stays null and the request is still sent.
            sign = Md5Utils.md5(DeviceInfo.getImei(presenter.context) + NetworkUtils.getNetworkInfo(presenter.context));
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(UpgradePresenter.TAG, "doInBackground :", e);
        }
        // The version code is sent as a decimal string, together with a fixed "ZH" argument.
        ApiClient.getInstance(presenter.context).checkUpdate(String.valueOf(AppVersionUtil.getVersionCode(presenter.context)),
                sign, "ZH", new UpgradeErrorListener(this), new UpgradeResponseListener(this));
        return null;
    }
}
