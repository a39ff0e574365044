/*
 * Watcher on the second password field. It applies the same rule as the first watcher, so both
 * stay in step: the button is grey and unclickable while either field is empty, and white,
 * bordered and clickable once both hold text.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.text.Editable;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.SimpleTextWatcher;

class AlterPwdSecondTextWatcher extends SimpleTextWatcher {
    final AlterPwdActivity activity;

    AlterPwdSecondTextWatcher(AlterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked because an edit to either can change the result; s is not read.
        if (activity.oldPwdInput.getText().length() == 0 || activity.newPwdInput.getText().length() == 0) {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.grey));
            activity.submitButton.setBackgroundResource(R.drawable.button_grey_bg);
            this.activity.submitButton.setClickable(false);
            return;
        }
        activity.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.submitButton.setBackgroundResource(R.drawable.btn_border);
        this.activity.submitButton.setClickable(true);
    }
}
