package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PasswordErrorListener implements Response.ErrorListener {

    final PasswordPresenter presenter;

    PasswordErrorListener(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Transport failures reach the view through onChangeFailure, the same path as rejected
        // changes.
        presenter.view.onChangeFailure("请求异常");
    }

}
