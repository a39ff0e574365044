package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class NewPhoneResponseListener implements Response.Listener {
    final AlterPhoneNewNumActivity activity;

    NewPhoneResponseListener(final AlterPhoneNewNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleResponse((TextResponse) o);
    }

    public void handleResponse(final TextResponse textResponse) {
        if (textResponse.isFlag()) {
            this.activity.finish();
            AlterNewPhoneCompleteActivity_.createIntentBuilder(this.activity).start();
        } else {
            ToastUtils.showText(ZnkeApplication.getInstance(), textResponse.getExtra());
        }
    }
}
