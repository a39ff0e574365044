package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click opens the find-password flow through the login page; nothing else happens here.
 */
class UserLoginSecondaryListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    UserLoginSecondaryListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFindPassword();
    }
}
