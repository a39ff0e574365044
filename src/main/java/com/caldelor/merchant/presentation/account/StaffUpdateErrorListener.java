/*
 * Shows a generic network-error message through the view's error display when a staff update
 * request fails at the Volley level.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StaffUpdateErrorListener implements Response.ErrorListener {

    final StaffPresenter presenter;

    StaffUpdateErrorListener(StaffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError("网络异常");
    }

}
