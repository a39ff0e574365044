package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click runs the local password and code checks before any request is sent.
 */
class FindPasswordSubmitListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordSubmitListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitNewPassword();
    }
}
