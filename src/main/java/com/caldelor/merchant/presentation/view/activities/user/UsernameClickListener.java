/*
 * On each tap of the username field, shows the clear icon when the field holds text and hides it
 * when empty, by the same rule LoginInputWatcher applies.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class UsernameClickListener implements View.OnClickListener {
    final UserLoginBaseActivity activity;

    UsernameClickListener(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.usernameEdit.getText().length() != 0) {
            this.activity.clearUsernameIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearUsernameIcon.setVisibility(View.GONE);
        }
    }
}
