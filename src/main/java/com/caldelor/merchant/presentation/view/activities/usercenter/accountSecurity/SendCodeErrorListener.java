/*
 * Error callback for the code-check request. Every Volley error, whatever its cause, shows the
 * same fixed failure toast through the application instance.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeErrorListener implements ErrorListener {
    final AmendPwdActivity activity;

    SendCodeErrorListener(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "发送失败，请检查网络");
    }
}
