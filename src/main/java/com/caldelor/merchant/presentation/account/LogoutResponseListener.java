/*
 * Handles the server's reply to CachePresenter.logout. The view's success callback is reached only
 * when the reply's flag is set.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class LogoutResponseListener implements Response.Listener<TextResponse> {
    final CachePresenter presenter;

    LogoutResponseListener(CachePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(TextResponse response) {
        handleResponse(response);
    }

    public void handleResponse(TextResponse response) {
        if (response.isFlag()) {
            LogUtils.logDebug(CachePresenter.TAG, "返回"+response.getExtra());
            presenter.view.onLogoutSuccess();
        } else {
            LogUtils.logDebug(CachePresenter.TAG, "返回错误信息"+response.getExtra());
            ToastUtils.showText(presenter.context, "退出登录失败，请重新尝试。");
        }
    }
}
