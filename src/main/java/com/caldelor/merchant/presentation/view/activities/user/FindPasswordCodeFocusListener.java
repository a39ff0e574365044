package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordCodeFocusListener implements View.OnFocusChangeListener {
    final UserFindPasswordBaseActivity loginActivity;

    FindPasswordCodeFocusListener(UserFindPasswordBaseActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The code clear icon needs both focus and text in codeEdit; losing focus always hides it.
        if (hasFocus && loginActivity.codeEdit.getText().length() != 0) {
            loginActivity.clearCodeIcon.setVisibility(View.VISIBLE);
        } else {
            loginActivity.clearCodeIcon.setVisibility(View.GONE);
        }
    }
}
