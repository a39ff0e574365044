/*
 * Done button of the password-change completion screen. Each click forwards to logoutToLogin on
 * the activity given to the constructor.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

/**
 * Click handler that only forwards to the activity it was built with.
 */
class AlterPwdCompleteDoneListener implements View.OnClickListener {
    final AlterPwdCompleteActivity_ activity;

    AlterPwdCompleteDoneListener(AlterPwdCompleteActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.logoutToLogin();
    }
}
