package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.text.Editable;
import android.view.View;

import com.caldelor.merchant.presentation.view.widgets.SimpleTextWatcher;

class InputTextWatcher extends SimpleTextWatcher {
    final AlterPhoneNumActivity activity;

    InputTextWatcher(final AlterPhoneNumActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (this.activity.codeInput.getText().length() != 0) {
            this.activity.clearCodeIcon.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.clearCodeIcon.setVisibility(View.GONE);
        }
        if (this.activity.codeInput.getText().length() != 0) {
            this.activity.submitButton.setTextColor(this.activity.getResources().getColor(2131361882));
            this.activity.submitButton.setBackgroundResource(2130837794);
        }
        else {
            this.activity.submitButton.setBackgroundResource(2130837822);
            this.activity.submitButton.setTextColor(this.activity.getResources().getColor(2131361850));
        }
    }
}
