/*
 * Error callback for EmailBindingPresenter's password-change request. The VolleyError is neither
 * logged nor read, so every kind of failure gives the same check-network toast.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class ChangePasswordErrorListener implements Response.ErrorListener {
    final EmailBindingPresenter presenter;

    ChangePasswordErrorListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure only shows a toast through the application instance. The view gets no callback, so
     * whatever state it shows stays.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "请检查网络");
    }

}
