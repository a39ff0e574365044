/*
 * Completes a staff-field update. A successful TextResponse just hides the loading indicator, the
 * session-conflict code logs the user out and reopens login, and any other failure shows an
 * edit-failed error.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class StaffUpdateResponseListener implements Response.Listener {

    final StaffPresenter presenter;

    StaffUpdateResponseListener(StaffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleStaffUpdate((TextResponse) response);
    }

    public void handleStaffUpdate(TextResponse response) {
        if (response.isFlag()) {
            // No value is read on success; the view is only told to stop showing progress.
            presenter.view.hideLoading();
        } else {
            // 300010: the account has signed in elsewhere
            if ("300010".equals(response.getMessage())) {
                presenter.view.showError("您的账号已在别处登录请重新登录");
                // Same logout path as the other listeners: finish tracked activities, clear the
                // session, start login.
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.showError("修改失败");
            }
        }
    }
}
