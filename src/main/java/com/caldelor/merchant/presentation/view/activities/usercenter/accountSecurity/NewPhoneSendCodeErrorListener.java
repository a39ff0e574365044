/*
 * Volley error callback for the code request of the new-phone-number screen. Whatever the
 * VolleyError holds, every failure ends in the same fixed toast, and the stored activity is never
 * read.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class NewPhoneSendCodeErrorListener implements Response.ErrorListener
{

    final AlterPhoneNewNumActivity activity;

    NewPhoneSendCodeErrorListener(AlterPhoneNewNumActivity alterphonenewnumactivity)
    {
        activity = alterphonenewnumactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // Uses the application context, so the toast needs no live screen. The countdown is not
        // stopped, so resending waits for it to end.
        ToastUtils.showText(ZnkeApplication.getInstance(), "发送失败，请检查网络");
    }
}
