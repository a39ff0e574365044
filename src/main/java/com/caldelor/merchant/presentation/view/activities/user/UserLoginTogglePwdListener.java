/*
 * Routes each click to togglePasswordVisibility on the login activity it holds; the listener
 * carries no other state.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class UserLoginTogglePwdListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    UserLoginTogglePwdListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }
}
