/*
 * Click listener that keeps the login activity it was built with and asks it to exit the app on
 * any click.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class UserLoginExitListener implements View.OnClickListener {
    final UserLoginActivity_ activity;

    UserLoginExitListener(UserLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Bound to the finish view, so closing the login screen exits the app.
        this.activity.exitApp();
    }
}
