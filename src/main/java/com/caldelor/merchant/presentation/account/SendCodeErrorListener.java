/*
 * When the verification-code request fails at the network level, a toast is shown through the
 * application instance rather than the presenter's context, and the error message is logged. The
 * view is not notified.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeErrorListener implements Response.ErrorListener {
    final EmailBindingPresenter presenter;

    SendCodeErrorListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "发送失败，请检查网络");
        LogUtils.logDebug(EmailBindingPresenter.TAG, "onErrorResponse = " + error.getMessage());
    }

}
