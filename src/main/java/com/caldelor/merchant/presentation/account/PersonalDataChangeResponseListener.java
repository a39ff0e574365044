/*
 * Turns a profile-change reply into a view callback. On code 300010 it also ends the session: the
 * screens mapped in ActivityStack are finished, the session is cleared, and the login screen is
 * started.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

/**
 * Declared with the raw Listener type, so onResponse receives Object and casts it to TextResponse.
 */
class PersonalDataChangeResponseListener implements Response.Listener {

    final PersonalDataChangePresenter presenter;

    PersonalDataChangeResponseListener(PersonalDataChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        // Only the flag decides success; no payload is read.
        handleChangeResult((TextResponse) response);
    }

    public void handleChangeResult(TextResponse response) {
        if (response.isFlag()) {
            presenter.view.onChangeSuccess();
        } else {
            // 300010: the account has signed in elsewhere
            if ("300010".equals(response.getMessage())) {
                // The sign-out notice goes out as a change failure before screens close and the
                // session is cleared.
                presenter.view.onChangeFailure("您的账号已在别处登录请重新登录");
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                // The login screen is started last, from the presenter's context, after the
                // session has been cleared.
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                // Every other rejection gives the same fixed change-failed text, whatever message
                // the server sent.
                presenter.view.onChangeFailure("修改失败");
            }
        }
    }

}
