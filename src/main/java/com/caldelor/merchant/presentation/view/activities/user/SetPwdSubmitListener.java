/*
 * Click handler that holds the UserFindSetPwdActivity_ it was built with, forwards each click and
 * keeps no state.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * Bound to submitButton. A click calls submitNewPassword on UserFindSetPwdActivity_.
 */
class SetPwdSubmitListener implements View.OnClickListener {
    final UserFindSetPwdActivity_ activity;

    SetPwdSubmitListener(UserFindSetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitNewPassword();
    }
}
