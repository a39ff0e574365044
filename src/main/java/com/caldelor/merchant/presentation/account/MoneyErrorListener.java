/*
 * Handles a failed balance request by showing a generic network-error message on the presenter's
 * view; the Volley error itself is not inspected.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoneyErrorListener implements Response.ErrorListener {
    final DividePresenter presenter;

    MoneyErrorListener(DividePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError("网络异常");
    }
}
