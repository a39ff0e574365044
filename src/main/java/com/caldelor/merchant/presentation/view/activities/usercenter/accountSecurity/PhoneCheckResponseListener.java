/*
 * Receives the result of a phone check. On success it closes the current activity and opens
 * AlterPhoneNewNumActivity_ with the activity's phoneNumber. On failure it shows the response's
 * extra text as a toast.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class PhoneCheckResponseListener
    implements com.android.volley.Response.Listener {

    final AlterPhoneNumActivity activity;

    PhoneCheckResponseListener(AlterPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The raw listener gets an Object; any value that is not a TextResponse throws
        // ClassCastException here.
        handleResult(((TextResponse) o));
    }

    /**
     * 处理校验结果
     */
    public void handleResult(TextResponse result) {
        // finish comes before start, but the intent builder still uses the activity as its
        // context, because finishing does not invalidate it.
        if (result.isFlag()) {
            activity.finish();
            AlterPhoneNewNumActivity_.createIntentBuilder(activity)
                    .withPhoneNum(activity.phoneNumber).start();
        } else {
            // The message comes from the server response, so it is shown through the application
            // instance and not the activity.
            ToastUtils.showText(ZnkeApplication.getInstance(), result.getExtra());
        }
    }

}
