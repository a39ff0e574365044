package com.caldelor.merchant.presentation.view.activities.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Mirrors FindPasswordPhoneTextWatcher, but drives the code clear icon from codeEdit.
 */
class FindPasswordCodeTextWatcher implements TextWatcher {
    final UserFindPasswordBaseActivity loginActivity;

    FindPasswordCodeTextWatcher(UserFindPasswordBaseActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (loginActivity.codeEdit.getText().length() != 0) {
            loginActivity.clearCodeIcon.setVisibility(View.VISIBLE);
        } else {
            loginActivity.clearCodeIcon.setVisibility(View.GONE);
        }

        // Same two-field rule as FindPasswordPhoneTextWatcher; change both together.
        if (loginActivity.phoneEdit.getText().length() != 0
                && loginActivity.codeEdit.getText().length() != 0) {
            loginActivity.nextButton.setTextColor(loginActivity.getResources()
                    .getColor(2131361859));
            loginActivity.nextButton
                    .setBackgroundResource(2130837752);
        } else {
            loginActivity.nextButton.setTextColor(loginActivity.getResources()
                    .getColor(2131361854));
            loginActivity.nextButton
                    .setBackgroundResource(2130837822);
        }
    }
}
