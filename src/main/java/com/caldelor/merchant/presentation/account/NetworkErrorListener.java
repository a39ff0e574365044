/*
 * Serves AccountPresenter as its error callback, showing the same generic network-error message on
 * that presenter's view for any Volley failure.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NetworkErrorListener implements Response.ErrorListener {

    final AccountPresenter presenter;

    NetworkErrorListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError("网络异常");
    }

}
