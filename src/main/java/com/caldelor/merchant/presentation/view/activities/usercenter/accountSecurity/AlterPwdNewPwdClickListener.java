package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

/**
 * Forwards the click to submit on the new-password screen.
 */
class AlterPwdNewPwdClickListener implements View.OnClickListener {
    final AlterPwdNewPwdActivity_ activity;

    AlterPwdNewPwdClickListener(AlterPwdNewPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
