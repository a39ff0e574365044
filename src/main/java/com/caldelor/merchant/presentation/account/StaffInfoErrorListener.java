/*
 * Reports a failed staff-info request to StaffPresenter's view as a toast with a generic
 * network-error message, whatever the Volley error holds.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StaffInfoErrorListener implements Response.ErrorListener {

    final StaffPresenter presenter;

    StaffInfoErrorListener(StaffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showToast("网络异常");
    }

}
