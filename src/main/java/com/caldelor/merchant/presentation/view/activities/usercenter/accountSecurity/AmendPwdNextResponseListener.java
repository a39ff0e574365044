/*
 * Success callback for the code check. When the flag is true it replaces the code screen with the
 * new-password screen, passing the same phone along; otherwise it shows the server's extra text.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response.Listener;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class AmendPwdNextResponseListener implements Listener<TextResponse> {
    final AmendPwdActivity activity;

    AmendPwdNextResponseListener(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        // phone is read from the activity before the new screen starts, so the number carries
        // forward even though finish runs first.
        if (response.isFlag()) {
            this.activity.finish();
            AlterPwdNewPwdActivity_.createIntentBuilder(this.activity).withPhone(this.activity.phone).start();
            return;
        }
        ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
    }
}
