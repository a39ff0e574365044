/*
 * Focus listener for codeInput that shows clearCodeButton only when focus arrives while the field
 * has text. It pairs with SetPwdCodeTextWatcher, which updates the same button while the user
 * types.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class SetPwdCodeFocusListener implements View.OnFocusChangeListener {
    final UserFindSetPwdBaseActivity page;

    SetPwdCodeFocusListener(UserFindSetPwdBaseActivity activity) {
        page = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The clear button shows only while codeInput has focus and text; losing focus always
        // hides it.
        if (hasFocus && page.codeInput.getText().length() != 0) {
            page.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            page.clearCodeButton.setVisibility(View.GONE);
        }
    }
}
