/*
 * Error callback for EmailBindingPresenter's phone-change request. The debug line under the
 * presenter's TAG is the only place the failure's message is kept.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class ChangePhoneErrorListener implements Response.ErrorListener {
    final EmailBindingPresenter presenter;

    ChangePhoneErrorListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The toast uses the application instance rather than the presenter. The view gets no callback
     * on failure, only a toast and a debug log.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "请检查网络");
        // A null error message is concatenated as text and logs as "onErrorResponse = null".
        LogUtils.logDebug(EmailBindingPresenter.TAG, "onErrorResponse = " + error.getMessage());
    }
}
