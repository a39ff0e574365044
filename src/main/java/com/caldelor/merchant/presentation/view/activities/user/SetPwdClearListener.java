package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click empties the SMS code field (codeInput) of the set-password page.
 */
class SetPwdClearListener implements View.OnClickListener {
    final UserFindSetPwdActivity_ activity;

    SetPwdClearListener(UserFindSetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCode();
    }
}
