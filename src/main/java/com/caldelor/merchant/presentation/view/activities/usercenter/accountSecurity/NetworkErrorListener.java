/*
 * Handles a failed Volley request by showing a fixed toast asking the user to check the network,
 * using the application instance as context; the error itself is not inspected.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class NetworkErrorListener
    implements com.android.volley.Response.ErrorListener {

    final AlterPhoneNumActivity activity;

    NetworkErrorListener(AlterPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "请检查网络");
    }

}
