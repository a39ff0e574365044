/*
 * Success callback for the change-password request. When the flag is true it closes the form and
 * opens the completion screen; otherwise it shows the server's extra text as a toast.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response.Listener;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class AlterPwdResponseListener implements Listener<TextResponse> {
    final AlterPwdActivity activity;

    AlterPwdResponseListener(AlterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        // finish runs before start; the new screen still opens because finish only schedules this
        // activity's close.
        if (response.isFlag()) {
            this.activity.finish();
            AlterPwdCompleteActivity_.createIntentBuilder(this.activity).start();
            return;
        }
        ToastUtils.showText(ZnkeApplication.getInstance(), response.getExtra());
    }
}
