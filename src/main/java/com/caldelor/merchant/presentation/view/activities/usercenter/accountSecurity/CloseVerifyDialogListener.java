/*
 * Cancel handler for the phone verification dialog: a tap dismisses verifyDialog without stopping
 * codeTimer, so a running countdown continues.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class CloseVerifyDialogListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    CloseVerifyDialogListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyDialog.dismiss();
    }
}
