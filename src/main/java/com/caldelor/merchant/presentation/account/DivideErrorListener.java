/*
 * Reports any failed dividend-list request to the presenter's view as a generic network-error
 * message, without looking at the Volley error.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DivideErrorListener implements Response.ErrorListener {

    final DividePresenter presenter;

    DivideErrorListener(DividePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError("网络异常");
    }

}
