/*
 * Handles a Volley failure of the send-code request with a fixed network-error toast through the
 * application context. The countdown on the page is left running.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class SendCodeErrorListener implements Response.ErrorListener {
    final UserFindSetPwdBaseActivity page;

    SendCodeErrorListener(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "网络异常");
    }
}
