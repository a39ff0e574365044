/*
 * Click listener for the login screen that keeps the activity it was built with and forwards every
 * click to its openFindPassword method.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click opens the find-password flow through the login page; nothing else happens here.
 */
class UserLoginFindPasswordListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    UserLoginFindPasswordListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFindPassword();
    }
}
