/*
 * Routes the staff-info reply into StaffPresenter's view. A successful reply with a value is shown
 * as the profile, and the session-conflict code logs out and reopens login. Other failures show a
 * toast.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class StaffInfoResponseListener implements Response.Listener {
    final StaffPresenter presenter;

    StaffInfoResponseListener(StaffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleStaffInfo((DataResponse<StaffInfoDto>) response);
    }

    public void handleStaffInfo(DataResponse<StaffInfoDto> response) {
        if (response.isFlag()) {
            // A successful reply with no value gets its own message, distinct from the one shown
            // when the flag is false.
            if (response.getValue() != null) {
                presenter.view.showStaffInfo(response.getValue());
            } else {
                presenter.view.showToast("请求员工数据异常");
            }
        } else {
            // 300010: the account has signed in elsewhere
            if ("300010".equals(response.getMessage())) {
                presenter.view.showToast("您的账号已在别处登录请重新登录");
                // Tears down the tracked activities and the stored session before the login screen
                // is launched from the presenter's context.
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.showToast("请求员工数据失败");
            }
        }
    }
}
