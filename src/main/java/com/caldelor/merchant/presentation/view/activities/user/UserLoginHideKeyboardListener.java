/*
 * Click listener bound to one login activity. Each click forwards to hideKeyboard, and the clicked
 * view itself is not read.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click only hides the soft keyboard through the login page.
 */
class UserLoginHideKeyboardListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    UserLoginHideKeyboardListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
