package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click empties the image code field on the find-password page.
 */
class FindPasswordToggleListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordToggleListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCode();
    }
}
