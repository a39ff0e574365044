/*
 * Confirm handler for the verification dialog: it passes the untrimmed phone and code text to
 * verifyPhoneCode, which validates both and sends the phone change.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class VerifyCodeListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    VerifyCodeListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPhoneCode(activity.phoneInput.getText().toString(), activity.codeInput
                .getText().toString());
    }
}
