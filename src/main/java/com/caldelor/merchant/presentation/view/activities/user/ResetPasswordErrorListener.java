/*
 * Handles a Volley failure of the reset-password request with a fixed try-again-later toast
 * through the application context. Nothing on the page changes, so its countdown keeps running.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class ResetPasswordErrorListener implements Response.ErrorListener {
    final UserFindSetPwdBaseActivity page;

    ResetPasswordErrorListener(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "修改密码错误，请稍候重试");
    }
}
