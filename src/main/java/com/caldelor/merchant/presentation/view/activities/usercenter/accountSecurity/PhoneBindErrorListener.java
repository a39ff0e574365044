package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class PhoneBindErrorListener implements Response.ErrorListener {
    final AlterPhoneNewNumActivity activity;

    PhoneBindErrorListener(final AlterPhoneNewNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        ToastUtils.showText(ZnkeApplication.getInstance(), "修改绑定手机失败");
    }
}
