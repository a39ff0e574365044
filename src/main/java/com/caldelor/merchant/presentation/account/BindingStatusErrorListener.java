/*
 * When the binding-info request fails, only the loading indicator on the presenter's view is
 * stopped; the error is neither shown nor logged.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BindingStatusErrorListener implements Response.ErrorListener {
    final EmailBindingPresenter presenter;

    BindingStatusErrorListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.hideLoading();
    }

}
