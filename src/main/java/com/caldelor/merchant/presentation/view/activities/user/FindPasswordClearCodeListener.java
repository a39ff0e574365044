/*
 * Click handler that calls clearCode on the UserFindPasswordActivity_ it was built with.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click empties the image code field on the find-password page.
 */
class FindPasswordClearCodeListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordClearCodeListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCode();
    }
}
