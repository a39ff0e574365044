/*
 * Volley error callback for sending the code on the phone-number change screen. Any failure only
 * shows a fixed toast through the application context, and the stored activity is never read.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class AlterPhoneNumSendCodeErrorListener implements Response.ErrorListener {
    final AlterPhoneNumActivity activity;

    AlterPhoneNumSendCodeErrorListener(final AlterPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "发送失败，请检查网络");
    }
}
