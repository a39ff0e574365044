/*
 * Click handler that calls hideKeyboard on the UserFindPasswordActivity_ it was given and does
 * nothing else.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click only hides the soft keyboard on the find-password page.
 */
class FindPasswordHideKeyboardListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordHideKeyboardListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
