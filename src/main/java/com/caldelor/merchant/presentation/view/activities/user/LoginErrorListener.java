/*
 * Handles a failed login request from Volley by closing the activity's loading dialog if it is
 * still up, then showing a long toast asking the user to log in again.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.ToastUtils;

class LoginErrorListener implements Response.ErrorListener {
    final UserLoginBaseActivity activity;

    LoginErrorListener(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // attemptLogin showed the dialog before sending the request; the isShowing check skips the
        // dismiss when it is already closed.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        error.getMessage();
        ToastUtils.showTextWithDuration(ZnkeApplication.getInstance(), "登录失败，请重新登录！", Toast.LENGTH_LONG);
    }
}
