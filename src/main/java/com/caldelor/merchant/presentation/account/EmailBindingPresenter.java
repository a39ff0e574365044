package com.caldelor.merchant.presentation.account;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view2.BindingView;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;

/**
 * Implements EmailBindingView by starting network requests. Results reach BindingView through the
 * paired listeners below.
 */
public class EmailBindingPresenter implements EmailBindingView {
    private Context context;

    public static final String TAG = LogUtils.getClassName(EmailBindingPresenter.class, true);

    BindingView view;

    public EmailBindingPresenter(Context context, BindingView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void showEmailSent(final String userEmail, final String protocol) {

        // The username comes from stored preferences. If none is stored, an empty string is sent.
        String username = PreferenceStore.getStringOrDefault(context, "username", "");
        ApiClient.getInstance(context).updateUserInfo(username, userEmail, protocol, new BindEmailErrorListener(this), new BindEmailResponseListener(this));
    }

    @Override
    public void showVerifyResult(String code, String email) {
        // Note the argument order: changePassword takes email before code, while this method
        // receives code before email.
        ApiClient.getInstance(context).changePassword(email, code, new VerifyCodeErrorListener(this),
                new VerifyCodeResponseListener(this));
    }

    @Override
    public void showBindingMessage(String userName) {
        String deviceNo = DeviceInfo.getImei(context);
        // The first argument is always sent as an empty string. The device number is the IMEI.
        ApiClient.getInstance(context).sendAuthCode("", deviceNo, userName, new SendCodeErrorListener(this),
                new SendCodeResponseListener(this));
    }

    @Override
    public void showBindingStatus() {
        LogUtils.logError(TAG, "requestEmailBindingStatus");
        ApiClient.getInstance(context).getUserInfo(new BindingStatusErrorListener(this),
                new BindingStatusResponseListener(this));
    }

}
