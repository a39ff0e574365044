/*
 * Routes each click to togglePasswordVisibility on the set-password activity it holds; the
 * listener has no state of its own.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class SetPwdToggleListener implements View.OnClickListener {
    final UserFindSetPwdActivity_ activity;

    SetPwdToggleListener(UserFindSetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();
    }
}
