/*
 * Back control of the new-password screen. The listener keeps that activity and, on any click,
 * only calls its close method.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

/**
 * This click calls close, not submit.
 */
class AlterPwdNewPwdBackListener implements View.OnClickListener {
    final AlterPwdNewPwdActivity_ activity;

    AlterPwdNewPwdBackListener(AlterPwdNewPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.close();
    }
}
