package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any Volley failure, whether a timeout, no connection or an error status, gets one generic
 * network message and the error detail is dropped.
 */
class NetworkErrorListener implements Response.ErrorListener {

    final AccountPresenter view;

    NetworkErrorListener(AccountPresenter view) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.view.onError("网络异常");
    }

}
