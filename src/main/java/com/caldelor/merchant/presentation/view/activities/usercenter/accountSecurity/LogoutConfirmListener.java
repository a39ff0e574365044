/*
 * Positive-button handler for the safe center's message dialogs: it clears the stored session,
 * closes the dialog, then opens the login screen with request code 101, which
 * UserSafeCenterActivity.onActivityResult handles.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.DialogInterface;

import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserSafeCenterActivity activity;

    LogoutConfirmListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogeinterface, int i) {
        AccountUtils.clearSession(activity);
        dialogeinterface.dismiss();
        UserLoginActivity_.createIntentBuilder(activity).startForResult(101);
    }
}
