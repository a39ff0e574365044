/*
 * Shows the server's extra text as a toast, through the application instance, whether or not the
 * send-code request succeeded.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeResponseListener implements Response.Listener<TextResponse> {
    final EmailBindingPresenter presenter;

    SendCodeResponseListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        // The two branches differ only in the debug log written on success. Neither branch touches
        // the presenter's view, so no screen state changes here.
        if (response.isFlag()) {
            String info = response.getExtra();
            ToastUtils.showText(ZnkeApplication.getInstance(), info);
            LogUtils.logDebug(EmailBindingPresenter.TAG, "返回了 = " + info);
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
        }
    }

}
