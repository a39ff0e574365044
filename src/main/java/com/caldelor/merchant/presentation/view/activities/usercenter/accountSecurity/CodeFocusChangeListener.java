/*
 * Shows the clear button only while the code field has focus and holds text, and hides it when
 * focus leaves or the field is empty.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class CodeFocusChangeListener implements View.OnFocusChangeListener {
    final AmendPwdActivity activity;

    CodeFocusChangeListener(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus || activity.codeInput.getText().length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
