/*
 * Handles the staff-info response: a usable value goes to the view, while a failure either shows
 * the server's extra text or, for one specific message code, ends the session and reopens the
 * login screen.
 */
package com.caldelor.merchant.presentation.workbench;

import android.text.TextUtils;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.presentation.view.fragments.WorkbenchFragment;
import com.caldelor.merchant.util.AccountUtils;

class StaffResponseListener implements Response.Listener
{
    private final WorkbenchPresenter presenter;

    StaffResponseListener(WorkbenchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onResponse(Object response) {
        onStaffLoaded((DataResponse) response);
    }

    public void onStaffLoaded(DataResponse<StaffInfoDto> response) {
        // Any of three conditions counts as failure: no response, a false flag, or a missing
        // value.
        if (response == null || !response.isFlag() || response.getValue() == null) {
            // This stays null when extra is empty, so showStaffInfoError may receive null.
            String extra = null;
            if (response != null && !TextUtils.isEmpty(response.getExtra())) {
                extra = response.getExtra();
            }
            // 300010: the account has been signed in elsewhere, go back to the login screen
            if (response != null && "300010".equals(response.getMessage())) {
                // In this path the shown message is fixed and the extra text is ignored; the view
                // must be a WorkbenchFragment or the cast below throws.
                presenter.view.showStaffInfoError("您的账号已在别处登录请重新登录");
                ((WorkbenchFragment) presenter.view).getActivity().finish();
                // The session is cleared with the presenter's context, then the login activity
                // starts from that same context.
                AccountUtils
                        .clearSession(
                                presenter.context);
                UserLoginActivity_.createIntentBuilder(presenter.context).start();
            }else {
                presenter.view.showStaffInfoError(extra);
            }
        } else {
            presenter.view.showStaffInfo(response.getValue());
        }
    }
}
