/*
 * Text watcher that recomputes, from whole-field lengths after each edit, whether clearCodeButton
 * shows and which colour and background submitButton gets.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Attached to codeInput; drives both the clear button and the submit button style.
 */
class SetPwdCodeTextWatcher implements TextWatcher {
    final UserFindSetPwdBaseActivity page;

    SetPwdCodeTextWatcher(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    /**
     * The before and during hooks are unused; only the final text matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility depends on the text only, so a setText call made while the field is unfocused
        // can still show the button.
        if (page.codeInput.getText().length() != 0) {
            page.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            page.clearCodeButton.setVisibility(View.GONE);
        }
        // Submit styling needs both fields non-empty, the same rule SetPwdPasswordTextWatcher uses,
        // so keep the two in step. It changes style only, never clickability.
        if (page.codeInput.getText().length() != 0
                && page.passwordInput.getText().length() != 0) {
            // When both fields are non-empty, the first colour and background resources are used,
            // and the second pair otherwise. For example, clearing codeInput returns submitButton
            // to the second pair.
            page.submitButton.setTextColor(page.getResources().getColor(2131361859));
            page.submitButton.setBackgroundResource(2130837752);
        } else {
            page.submitButton.setTextColor(page.getResources().getColor(2131361854));
            page.submitButton.setBackgroundResource(2130837822);
        }
    }
}
