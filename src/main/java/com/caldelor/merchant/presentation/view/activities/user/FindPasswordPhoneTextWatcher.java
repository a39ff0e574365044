/*
 * Text watcher that, after each edit, sets clearPhoneIcon's visibility from phoneEdit's length and
 * picks the next button's colour and background from whether both phoneEdit and codeEdit hold
 * text.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Reacts to phoneEdit and codeEdit on the find-password base page, whichever field changed.
 */
class FindPasswordPhoneTextWatcher implements TextWatcher {
    final UserFindPasswordBaseActivity activity;

    FindPasswordPhoneTextWatcher(UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts, and it reads the whole field text rather than the changed range.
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
        // The clear icon follows phoneEdit text only, even while that field lacks focus.
        if (activity.phoneEdit.getText().length() != 0) {
            activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneIcon.setVisibility(View.GONE);
        }
        // Button styling is visual only and clickability is not touched. FindPasswordCodeTextWatcher
        // uses the same two-field rule, so keep the two in step.
        if (activity.phoneEdit.getText().length() != 0
                && activity.codeEdit.getText().length() != 0) {
            // When both fields are non-empty, the first resource pair is used. Emptying either the
            // phone or the code field, for example by clearing it, falls back to the second pair.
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
