/*
 * On a network failure during logout, tells the view that logout failed, shows a generic
 * request-error toast, and logs the error message under CachePresenter's tag.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class LogoutErrorListener implements Response.ErrorListener {
    final CachePresenter presenter;

    LogoutErrorListener(CachePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onLogoutFailure();
        ToastUtils.showText(presenter.context, "请求异常");
        LogUtils.logDebug(CachePresenter.TAG, "onErrorResponse = " + error.getMessage());
    }
}
