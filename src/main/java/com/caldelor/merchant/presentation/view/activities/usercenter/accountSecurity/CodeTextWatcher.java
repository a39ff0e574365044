/*
 * Watcher on the code field. After each edit it shows the clear button and gives the next button
 * white text on the bordered background when there is text, and hides the clear button and greys
 * the next button when the field is empty.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.text.Editable;
import android.view.View;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.SimpleTextWatcher;

class CodeTextWatcher extends SimpleTextWatcher {
    final AmendPwdActivity activity;

    CodeTextWatcher(AmendPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.codeInput.getText().length() != 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
        // Only the colours change here, not clickability, so verifyCode's empty check is what
        // guards a tap on an empty field.
        if (activity.codeInput.getText().length() != 0) {
            activity.nextButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.nextButton.setBackgroundResource(R.drawable.btn_border);
            return;
        }
        activity.nextButton.setBackgroundResource(R.drawable.button_grey_bg);
        activity.nextButton.setTextColor(activity.getResources().getColor(R.color.grey));
    }
}
