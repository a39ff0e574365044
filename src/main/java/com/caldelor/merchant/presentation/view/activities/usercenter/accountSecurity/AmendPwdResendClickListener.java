/*
 * Forwards every tap on the resend button to resendCode, which requests another code and restarts
 * the countdown.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AmendPwdResendClickListener implements View.OnClickListener {
    final AmendPwdActivity_ activity;

    AmendPwdResendClickListener(AmendPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resendCode();
    }
}
