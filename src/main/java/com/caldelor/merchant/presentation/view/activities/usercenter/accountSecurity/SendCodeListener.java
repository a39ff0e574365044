/*
 * Click handler for the verification dialog's send-code button; it calls sendCode, which validates
 * the typed number before requesting a code.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class SendCodeListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    SendCodeListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendCode();
    }
}
