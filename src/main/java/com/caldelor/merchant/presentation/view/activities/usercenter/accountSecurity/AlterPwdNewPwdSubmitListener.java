/*
 * Click listener for the new-password screen. It keeps the activity it was built with and hands
 * every click to its submit method.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

/**
 * Forwards the click to submit on the new-password screen.
 */
class AlterPwdNewPwdSubmitListener implements View.OnClickListener {
    final AlterPwdNewPwdActivity_ activity;

    AlterPwdNewPwdSubmitListener(AlterPwdNewPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
