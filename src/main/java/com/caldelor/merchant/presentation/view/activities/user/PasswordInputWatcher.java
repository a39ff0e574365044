/*
 * Recomputes both of its outputs from whole-field lengths after every edit, not from the changed
 * range, so the result depends only on the current text of the two fields.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldelor.merchant.R;

/**
 * Attached to passwordEdit: the password field's twin of LoginInputWatcher. It shows the password
 * delete icon while the field has text and colours the button from both fields.
 */
class PasswordInputWatcher implements TextWatcher {
    final UserLoginBaseActivity activity;

    PasswordInputWatcher(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Visibility follows the text only; focus is not checked here.
        if (this.activity.passwordEdit.getText().length() != 0) {
            this.activity.passwordIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.passwordIcon.setVisibility(View.GONE);
        }
        if ((this.activity.usernameEdit.getText().length() != 0) &&
                (this.activity.passwordEdit.getText().length() != 0)) {
            // Only the text colour changes: white with both fields filled and white_4s otherwise.
            // The background and clickability stay as they are.
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(
                    R.color.white));
        } else {
            this.activity.loginButton.setTextColor(this.activity.getResources().getColor(
                    R.color.white_4s));
        }
    }

    /**
     * The before and during hooks are unused.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
