/*
 * Each operation gathers its request data from stored preferences or the device, then hands
 * ApiClient a fresh error listener and response listener that hold this presenter. The calls
 * return at once. The binding-info listeners report through the view field. The send-code
 * listeners show toasts through the application instance instead.
 */
package com.caldelor.merchant.presentation.account;

import android.content.Context;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view2.BindingView;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;

/**
 * Implements EmailBindingOps by starting network requests. Results reach BindingView through the
 * paired listeners below.
 */
public class EmailBindingPresenter implements EmailBindingOps {
    private Context context;

    public static final String TAG = LogUtils.getClassName(EmailBindingPresenter.class, true);

    BindingView view;

    public EmailBindingPresenter(Context context, BindingView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void changePhone(final String phone, final String authCode) {

        // When no username is saved, an empty string is sent. The username goes along with the new
        // phone number and the verification code.
        String username = PreferenceStore.getStringOrDefault(context, "username", "");
        ApiClient.getInstance(context).updateUserInfo(username, phone, authCode, new ChangePhoneErrorListener(this), new ChangePhoneResponseListener(this));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // Note the argument order: ApiClient.changePassword takes the new password first.
        ApiClient.getInstance(context).changePassword(newPassword, oldPassword, new ChangePasswordErrorListener(this),
                new ChangePasswordResponseListener(this));
    }

    @Override
    public void sendAuthCode(String phone) {
        // The device identifier from DeviceInfo.getImei goes with the request. The first argument
        // is always an empty string.
        String deviceNo = DeviceInfo.getImei(context);
        ApiClient.getInstance(context).sendAuthCode("", deviceNo, phone, new SendCodeErrorListener(this),
                new SendCodeResponseListener(this));
    }

    @Override
    public void loadBindingInfo() {
        // The log call only marks that the request is starting; the outcome reaches the view
        // through the binding-status listeners.
        LogUtils.logError(TAG, "requestEmailBindingStatus");
        ApiClient.getInstance(context).getUserInfo(new BindingStatusErrorListener(this),
                new BindingStatusResponseListener(this));
    }

}
