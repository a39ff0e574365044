/*
 * Turns a dividend-list reply into a view update. A successful reply with a value shows the list,
 * and the session-conflict code logs the user out and reopens login. Every other outcome shows one
 * fixed failure message.
 */
package com.caldelor.merchant.presentation.account;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.DivideListDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ActivityStack;

class DivideResponseListener implements Response.Listener {

    final DividePresenter presenter;

    DivideResponseListener(DividePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onResponse(Object response) {
        // Assumes ApiClient delivers a DataResponse for this request; the generic type is not
        // checked at run time.
        handleDivideList((DataResponse<DivideListDto>) response);
    }

    public void handleDivideList(DataResponse<DivideListDto> response) {
        if (response.isFlag()) {
            if (response.getValue() != null) {
                presenter.view.onDivideListLoaded(response.getValue());
            } else {
                presenter.view.onError("请求分成数据失败");
            }
        } else {
            // 300010: the account has signed in elsewhere
            if ("300010".equals(response.getMessage())) {
                presenter.view.onError("您的账号已在别处登录请重新登录");
                // Finishes the tracked activities and clears the stored session before starting
                // the login screen, using the presenter's context for both.
                ActivityStack.finishMappedActivities();
                AccountUtils.clearSession(presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            } else {
                presenter.view.onError("请求分成数据失败");
            }
        }
    }

}
