/*
 * Error callback for UserMoneyPresenter's balance request.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Every network failure shows one fixed message through the presenter's view.
 */
class UserMoneyErrorListener implements Response.ErrorListener {
    final UserMoneyPresenter presenter;

    UserMoneyErrorListener(UserMoneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read, so every kind of failure reaches onMoneyFailed with the
        // same text.
        presenter.view.onMoneyFailed("网络异常");
    }
}
