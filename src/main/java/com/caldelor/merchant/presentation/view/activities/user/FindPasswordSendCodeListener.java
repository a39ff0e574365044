package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click requests a new code; the countdown timer is not restarted by this path.
 */
class FindPasswordSendCodeListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordSendCodeListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
