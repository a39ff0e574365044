/*
 * Text watcher on passwordInput that, after each edit, sets submitButton's colour and background
 * from whether codeInput and passwordInput both hold text.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attached to passwordInput; only restyles the submit button and leaves the clear button to
 * SetPwdCodeTextWatcher.
 */
class SetPwdPasswordTextWatcher implements TextWatcher {
    final UserFindSetPwdBaseActivity page;

    SetPwdPasswordTextWatcher(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks both fields, so typing in either one gives the same style result.
        if (page.codeInput.getText().length() != 0
                && page.passwordInput.getText().length() != 0) {
            // The first resource pair applies when both fields have text, and the second pair
            // otherwise. With the code "1234" and an empty password, the second pair applies.
            page.submitButton.setTextColor(page.getResources().getColor(2131361859));
            page.submitButton.setBackgroundResource(2130837752);
        } else {
            page.submitButton.setTextColor(page.getResources().getColor(2131361854));
            page.submitButton.setBackgroundResource(2130837822);
        }
    }
}
