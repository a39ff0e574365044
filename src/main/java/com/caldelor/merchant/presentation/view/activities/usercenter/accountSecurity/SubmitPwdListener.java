/*
 * Confirm handler for the password dialog: it reads both fields untrimmed and passes old then new
 * password to submitNewPwd, which checks lengths and dismisses the dialog.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class SubmitPwdListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    SubmitPwdListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitNewPwd(activity.oldPwdInput.getText().toString(), activity.newPwdInput
                .getText().toString());
    }
}
