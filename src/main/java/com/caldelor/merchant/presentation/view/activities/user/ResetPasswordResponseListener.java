/*
 * Handles the server's reply to a reset-password request. The flag decides between leaving for the
 * login page and staying put, and in both cases the server's extra text is toasted.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class ResetPasswordResponseListener implements Response.Listener<TextResponse> {
    final UserFindSetPwdBaseActivity page;

    ResetPasswordResponseListener(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResetResponse(response);
    }

    public void handleResetResponse(TextResponse response) {
        if (response.isFlag()) {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
            UserLoginActivity_.createIntentBuilder(page).setStartPage("UserFindSetPwd").start();
            // Cancelled before finish so ticks stop writing to the closing page's button; on
            // failure the timer keeps running.
            page.countDownTimer.cancel();
            page.finish();
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        }
    }
}
