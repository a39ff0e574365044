/*
 * Text watcher that, after every edit, updates the code clear icon and restyles the next button
 * from the text of both phoneEdit and codeEdit.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Mirrors FindPasswordPhoneTextWatcher, but drives the code clear icon from codeEdit.
 */
class FindPasswordCodeTextWatcher implements TextWatcher {
    final UserFindPasswordBaseActivity activity;

    FindPasswordCodeTextWatcher(UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters, so the before and during hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Here visibility follows the text alone. The focus check exists only in
        // FindPasswordCodeFocusListener.
        if (activity.codeEdit.getText().length() != 0) {
            activity.clearCodeIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearCodeIcon.setVisibility(View.GONE);
        }

        // Same two-field rule as FindPasswordPhoneTextWatcher; change both together.
        if (activity.phoneEdit.getText().length() != 0
                && activity.codeEdit.getText().length() != 0) {
            // When both fields are non-empty, the first colour and background resource pair is
            // used, and the second pair otherwise.
            activity.nextButton.setTextColor(activity.getResources()
                    .getColor(2131361859));
            activity.nextButton
                    .setBackgroundResource(2130837752);
        } else {
            activity.nextButton.setTextColor(activity.getResources()
                    .getColor(2131361854));
            activity.nextButton
                    .setBackgroundResource(2130837822);
        }
    }
}
