/*
 * Handles reward-record pages requested by AccountPresenter.requestRewards. A successful response
 * goes to the view unchanged, with its flag and value included.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.RewardListDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class RewardListResponseListener implements Response.Listener<DataResponse<RewardListDto>> {
    final AccountPresenter presenter;

    RewardListResponseListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(DataResponse<RewardListDto> response) {
        handleResponse(response);
    }

    public void handleResponse(DataResponse<RewardListDto> response) {
        if (response.isFlag()) {
            presenter.view.onRewardListLoaded(response);
        } else {
            // A 300010 message code ends the session. The view shows the error, mapped activities
            // are finished, the saved session is cleared, and login is opened.
            // RemainResponseListener and UserMoneyResponseListener repeat this branch, so any
            // change to the rule has to be made in all three.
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
