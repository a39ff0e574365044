/*
 * Forwards every tap on the next button to verifyCode, which checks for an empty code before any
 * request is sent.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AmendPwdNextClickListener implements View.OnClickListener {
    final AmendPwdActivity_ activity;

    AmendPwdNextClickListener(AmendPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyCode();
    }
}
