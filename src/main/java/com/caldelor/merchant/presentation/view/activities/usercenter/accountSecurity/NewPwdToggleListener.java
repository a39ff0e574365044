/*
 * Toggles whether the new-password field shows its text, using newPwdHidden on the activity as the
 * record of the current state and swapping the eye icon to match.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

import com.caldelor.merchant.R;

class NewPwdToggleListener implements View.OnClickListener {
    final UserSafeCenterActivity activity;

    NewPwdToggleListener(UserSafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String s = activity.newPwdInput.getText().toString();
        if(activity.newPwdHidden)
        {
            activity.newPwdInput.setInputType(0x90);
            // The caret is put back after the last character, using the length read before the
            // input type changed; both branches flip the flag so taps alternate.
            activity.newPwdInput.setSelection(s.length());
            activity.newPwdToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_login_showw));
            activity.newPwdHidden = false;
        } else
        {
            activity.newPwdInput.setInputType(0x81);
            activity.newPwdInput.setSelection(s.length());
            activity.newPwdToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_login_hide));
            activity.newPwdHidden = true;
        }
    }
}
