/*
 * Handles account-detail pages requested by AccountPresenter.requestRemain. On success, the whole
 * response is passed to the view.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.RemainListDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class RemainResponseListener implements Response.Listener<DataResponse<RemainListDto>> {
    final AccountPresenter presenter;

    RemainResponseListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(DataResponse<RemainListDto> response) {
        handleResponse(response);
    }

    public void handleResponse(DataResponse<RemainListDto> response) {
        if (response.isFlag()) {
            presenter.view.onRemainListLoaded(response);
        } else {
            // Message code 300010 forces a sign-out in this order: the view shows the error,
            // mapped activities are finished, the stored session is cleared, and the login screen
            // starts from the presenter's context. Any other failure only shows an error message.
            if ("300010".equals(response.getMessage())) {
                presenter.view.onError("您的账号已在别处登录请重新登录");
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.onError("请求奖励失败");
            }
        }
    }
}
