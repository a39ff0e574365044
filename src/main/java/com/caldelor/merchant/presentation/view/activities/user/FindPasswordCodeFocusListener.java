/*
 * Focus listener that shows or hides clearCodeIcon on each focus change, using the code field's
 * text length at that moment. It works alongside FindPasswordCodeTextWatcher, which updates the
 * same icon while the user types.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordCodeFocusListener implements View.OnFocusChangeListener {
    final UserFindPasswordBaseActivity activity;

    FindPasswordCodeFocusListener(UserFindPasswordBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The code clear icon needs both focus and text in codeEdit; losing focus always hides it.
        if (hasFocus && activity.codeEdit.getText().length() != 0) {
            activity.clearCodeIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearCodeIcon.setVisibility(View.GONE);
        }
    }
}
