/*
 * Reports any Volley failure on a profile-field change to PersonalDataChangePresenter's view. It
 * passes a fixed request-error text and ignores the error details.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalDataChangeErrorListener implements Response.ErrorListener {

    final PersonalDataChangePresenter presenter;

    PersonalDataChangeErrorListener(PersonalDataChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Transport failures reach the view through onChangeFailure, the same path as rejected
        // changes.
        presenter.view.onChangeFailure("请求异常");
    }

}
