/*
 * Success callback for the code-sending request. It shows the server's extra text as a toast and
 * leaves the countdown and screen unchanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response.Listener;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeResponseListener implements Listener<TextResponse> {
    final AmendPwdActivity activity;

    SendCodeResponseListener(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        // Both branches show response.getExtra(), so the flag does not change what the user sees.
        if (response.isFlag()) {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        }
    }
}
