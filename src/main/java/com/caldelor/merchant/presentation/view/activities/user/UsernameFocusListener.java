/*
 * Ties the clear icon to focus: it is visible only while the username field has focus and holds
 * text, and hidden as soon as focus leaves, even if text remains.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class UsernameFocusListener implements View.OnFocusChangeListener {
    final UserLoginBaseActivity activity;

    UsernameFocusListener(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && this.activity.usernameEdit.getText().length() != 0) {
            this.activity.clearUsernameIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearUsernameIcon.setVisibility(View.GONE);
        }
    }
}
