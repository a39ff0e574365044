package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    final AlterPhoneNumActivity activity;

    InputFocusChangeListener(final AlterPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View view, final boolean b) {
        if (b && this.activity.codeInput.getText().length() != 0) {
            this.activity.clearCodeIcon.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.clearCodeIcon.setVisibility(View.GONE);
        }
    }
}
