/*
 * Receives the phone-change reply from Volley and forwards it, through handleResponse, to
 * EmailBindingPresenter's view.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;

class ChangePhoneResponseListener implements Response.Listener<TextResponse> {
    final EmailBindingPresenter presenter;

    ChangePhoneResponseListener(EmailBindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(TextResponse response) {
        // The delegation keeps handleResponse callable on its own with an already parsed reply.
        handleResponse(response);
    }

    /**
     * Both outcomes pass the server's extra text to the view; the flag only chooses between
     * showBindingMessage and showError. There is no null check on the response.
     */
    public void handleResponse(TextResponse response) {
        if (response.isFlag()) {
            // Reached only when isFlag is true; the view, not this listener, decides how the text
            // is shown.
            presenter.view.showBindingMessage(response.getExtra());
        } else {
            presenter.view.showError(response.getExtra());
        }
    }

}
