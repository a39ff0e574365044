package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

/**
 * This click calls close, not submit.
 */
class AlterPwdNewPwdNextClickListener implements View.OnClickListener {
    final AlterPwdNewPwdActivity_ activity;

    AlterPwdNewPwdNextClickListener(AlterPwdNewPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.close();
    }
}
