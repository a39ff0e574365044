/*
 * Click listener for the back control of the password-change completion screen. It keeps that
 * activity and forwards each click to exitToLogin.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterPwdCompleteBackListener
    implements android.view.View.OnClickListener {

    final AlterPwdCompleteActivity_ activity;

    AlterPwdCompleteBackListener(AlterPwdCompleteActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Leaving the completion screen always leads to login.
     */
    @Override
    public void onClick(View view) {
        activity.exitToLogin();
    }

}
