/*
 * Error callback for AccountPresenter's reward-list request. The Volley error object is not read,
 * so timeouts and server errors look alike to the view.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RewardListErrorListener implements Response.ErrorListener {
    final AccountPresenter presenter;

    RewardListErrorListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every network failure shows the same fixed text through onError.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError("网络异常");
    }
}
