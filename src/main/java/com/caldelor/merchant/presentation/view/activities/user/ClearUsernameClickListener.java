/*
 * Forwards each click on the login screen's clear icon to clearUsername, which empties the
 * username field and hides the icon.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class ClearUsernameClickListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    ClearUsernameClickListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearUsername();
    }
}
