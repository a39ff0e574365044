/*
 * Watcher on the first password field. After each edit it restyles the submit button: grey and
 * unclickable while either field is empty, and white on the bordered background and clickable once
 * both hold text.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.text.Editable;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.SimpleTextWatcher;

class AlterPwdFirstTextWatcher extends SimpleTextWatcher {
    final AlterPwdActivity activity;

    AlterPwdFirstTextWatcher(AlterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked, not only this one, so the button state stays correct whichever
        // field was emptied; s is not read.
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
