/*
 * Routes the password-change reply to one of three EmailBindingPresenter view calls, chosen by the
 * flag and then by the message code.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;

class ChangePasswordResponseListener implements Response.Listener<TextResponse> {
    final EmailBindingPresenter presenter;

    ChangePasswordResponseListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(TextResponse response) {
        // handleResponse is public, so a reply can also be fed in without going through Volley.
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        // A null response is ignored without any view callback.
        if (response != null) {
            if (response.isFlag()) {
                // The displayed text comes from the reply's extra field; the message field is only
                // compared against a status code.
                presenter.view.showSuccess(response.getExtra());
            } else {
                String status = response.getMessage();
                // Message 300010 calls showLoading instead of showing a warning. Other failures
                // show the server's extra text as a warning.
                if ("300010".equals(status)) {
                    presenter.view.showLoading();
                } else {
                    presenter.view.showWarning(response.getExtra());
                }
            }
        }
    }

}
