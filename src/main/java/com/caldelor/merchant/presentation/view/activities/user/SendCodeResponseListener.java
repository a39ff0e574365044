/*
 * Handles the server's reply to a send-code request. Whether or not the flag is set, the server's
 * extra text is toasted, and the page and its countdown are left unchanged.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeResponseListener implements Response.Listener<TextResponse> {
    final UserFindSetPwdBaseActivity page;

    SendCodeResponseListener(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        // Delegates to the public handler, which can also be called directly with a parsed
        // response.
        handleSendCodeResponse(response);
    }

    public void handleSendCodeResponse(TextResponse response) {
        if (response.isFlag()) {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        }
    }
}
