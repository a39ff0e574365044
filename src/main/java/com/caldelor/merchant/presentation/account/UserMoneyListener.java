/*
 * Handles the balance reply for AccountPresenter, mirroring MoneyResponseListener. A value is
 * shown, and the session-conflict code triggers logout and a fresh login. Every other case shows a
 * failure message on the view.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class UserMoneyListener implements Response.Listener {

    final AccountPresenter presenter;

    UserMoneyListener(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleUserMoney((DataResponse<UserMoneyDto>) response);
    }

    public void handleUserMoney(DataResponse<UserMoneyDto> response) {
        if (response.isFlag()) {
            // A true flag alone is not enough; the value must also be non-null before showMoney is
            // called.
            if (response.getValue() != null) {
                presenter.view.showMoney(response.getValue());
            } else {
                presenter.view.onError("请求员工数据失败");
            }
        } else {
            // 300010: the account has signed in elsewhere
            if ("300010".equals(response.getMessage())) {
                presenter.view.onError("您的账号已在别处登录请重新登录");
                // Closes tracked activities and clears the saved session from the presenter's
                // context before opening the login screen.
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.onError("请求员工数据失败");
            }
        }
    }
}
