package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordPhoneFocusListener implements View.OnFocusChangeListener {
    final UserFindPasswordBaseActivity loginActivity;

    FindPasswordPhoneFocusListener(UserFindPasswordBaseActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The phone clear icon shows only while the field has focus and holds text; losing focus
        // always hides it.
        if (hasFocus && loginActivity.phoneEdit.getText().length() != 0) {
            loginActivity.clearPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            loginActivity.clearPhoneIcon.setVisibility(View.GONE);
        }
    }
}
