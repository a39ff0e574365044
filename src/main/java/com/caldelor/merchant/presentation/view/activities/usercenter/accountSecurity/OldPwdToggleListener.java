/*
 * Toggles whether the old-password field shows its text, using oldPwdHidden on the activity as the
 * record of the current state and swapping the eye icon to match.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

import com.caldelor.merchant.R;

class OldPwdToggleListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    OldPwdToggleListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String s = activity.oldPwdInput.getText().toString();
        if(activity.oldPwdHidden)
        {
            activity.oldPwdInput.setInputType(0x90);
            // The caret is put back after the last character, using the length read before the
            // input type changed; both branches flip the flag so taps alternate.
            activity.oldPwdInput.setSelection(s.length());
            activity.oldPwdToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_login_showw));
            activity.oldPwdHidden = false;
        } else
        {
            activity.oldPwdInput.setInputType(0x81);
            activity.oldPwdInput.setSelection(s.length());
            activity.oldPwdToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_login_hide));
            activity.oldPwdHidden = true;
        }
    }
}
