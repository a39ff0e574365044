/*
 * Error callback for the code-sending request. Every Volley error shows the same fixed failure
 * toast, using the application instance as the context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class ResendErrorListener implements ErrorListener {
    final AmendPwdActivity activity;

    ResendErrorListener(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "发送失败，请检查网络");
    }
}
