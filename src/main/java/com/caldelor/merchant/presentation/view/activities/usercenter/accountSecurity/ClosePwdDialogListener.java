/*
 * Cancel handler for the password dialog: a tap dismisses pwdDialog, and the typed passwords stay
 * in their fields for the next showing.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class ClosePwdDialogListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    ClosePwdDialogListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pwdDialog.dismiss();
    }
}
