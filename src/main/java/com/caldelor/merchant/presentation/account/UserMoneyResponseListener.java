/*
 * Handles the account balance reply for UserMoneyPresenter, using only that presenter's view and
 * context fields.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class UserMoneyResponseListener implements Response.Listener<DataResponse<UserMoneyDto>> {
    final UserMoneyPresenter presenter;

    UserMoneyResponseListener(UserMoneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(DataResponse<UserMoneyDto> response) {
        handleResponse(response);
    }

    public void handleResponse(DataResponse<UserMoneyDto> response) {
        if (response.isFlag()) {
            // A successful flag with no value gets the same failure message as a refused request,
            // so the view cannot tell the two cases apart.
            if (response.getValue() != null) {
                presenter.view.onMoneyLoaded(response.getValue());
            } else {
                presenter.view.onMoneyFailed("请求员工数据失败");
            }
        } else {
            // Message code 300010 reports the failure first. It then finishes mapped activities,
            // clears the stored session and opens the login screen, the same sequence the account
            // listeners use.
            if ("300010".equals(response.getMessage())) {
                presenter.view.onMoneyFailed("您的账号已在别处登录请重新登录");
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.onMoneyFailed("请求员工数据失败");
            }
        }
    }

}
