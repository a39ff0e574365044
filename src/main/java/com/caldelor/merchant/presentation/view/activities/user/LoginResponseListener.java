/*
 * Handles a completed login request: the untyped Volley result is cast to a DataResponse of
 * LoginResponseDto, and its flag picks the path. On success the activity stores the session, logs
 * into chat with the returned IM credentials, registers push aliases, starts the main screen and
 * finishes itself; otherwise the server's extra text is shown as a toast. Both paths close the
 * loading dialog first.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.LoginResponseDto;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.util.ToastUtils;

class LoginResponseListener implements Response.Listener {
    final UserLoginBaseActivity activity;

    LoginResponseListener(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // The cast is unchecked, so the result must be a DataResponse or this line throws
        // ClassCastException.
        DataResponse<LoginResponseDto> dataResponse = (DataResponse<LoginResponseDto>) result;
        handleLoginResult(dataResponse);
    }


    public void handleLoginResult(DataResponse<LoginResponseDto> response) {
        if (response.isFlag()) {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            LoginResponseDto loginUser = response.getValue();
            // Saved before the main screen starts below, so the stored token and ids are already
            // present when it opens.
            this.activity.saveLoginInfo(loginUser);

//            环信登录
            this.activity.loginChat(loginUser.getImUsername(), loginUser.getImPassword());

            ToastUtils.showText(ZnkeApplication.getInstance(), "登录成功");
            this.activity.registerPushAliases(loginUser);

            MainActivity_.intentBuilder(this.activity).start();
            // Finishing takes the login screen off the back stack, so Back from the main screen
            // does not land here.
            this.activity.finish();
        } else {
            if (this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        }
    }
}
