/*
 * Focus listener for phoneEdit that sets clearPhoneIcon from the current focus and text length. It
 * complements FindPasswordPhoneTextWatcher, which updates the same icon as the text changes but
 * ignores focus.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordPhoneFocusListener implements View.OnFocusChangeListener {
    final UserFindPasswordBaseActivity activity;

    FindPasswordPhoneFocusListener(UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The phone clear icon shows only while the field has focus and holds text; losing focus
        // always hides it.
        if (hasFocus && activity.phoneEdit.getText().length() != 0) {
            activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneIcon.setVisibility(View.GONE);
        }
    }
}
