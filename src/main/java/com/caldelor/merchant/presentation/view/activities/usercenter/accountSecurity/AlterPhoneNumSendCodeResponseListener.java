/*
 * Volley success callback for the code request of the phone-number change screen. onResponse casts
 * the raw object to TextResponse and passes it to handleResponse, which toasts the server's extra
 * text.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class AlterPhoneNumSendCodeResponseListener implements Response.Listener {
    final AlterPhoneNumActivity activity;

    AlterPhoneNumSendCodeResponseListener(final AlterPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleResponse((TextResponse) o);
    }

    public void handleResponse(final TextResponse textResponse) {
        // Both branches show the same extra text, so the toast does not depend on the flag.
        if (textResponse.isFlag()) {
            ToastUtils.showText(ZnkeApplication.getInstance(), textResponse.getExtra());
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), textResponse.getExtra());
        }
    }
}
