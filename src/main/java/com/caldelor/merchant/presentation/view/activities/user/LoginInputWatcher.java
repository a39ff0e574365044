/*
 * Keeps the login screen's look in step with the username field, where bindListeners attaches it.
 * After each change it shows the clear icon only when the username has text, and turns the login
 * button text white only when both username and password hold text, otherwise the dimmer white_4s
 * color.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldelor.merchant.R;

class LoginInputWatcher implements TextWatcher {
    final UserLoginBaseActivity activity;

    LoginInputWatcher(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.activity.usernameEdit.getText().length() != 0) {
            this.activity.clearUsernameIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearUsernameIcon.setVisibility(View.GONE);
        }
        // The button is only recoloured, not disabled, so attemptLogin still has to reject empty
        // fields on click.
        if ((this.activity.usernameEdit.getText().length() != 0) &&
                (this.activity.passwordEdit.getText().length() != 0)) {
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(
                    R.color.white));
        } else {
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(
                    R.color.white_4s));
        }

    }

    /**
     * This hook and onTextChanged do nothing; all work is done in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before,
                              int count) {
    }
}
