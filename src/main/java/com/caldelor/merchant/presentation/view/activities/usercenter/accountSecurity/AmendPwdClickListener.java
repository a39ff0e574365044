/*
 * Click handler that forwards any tap to goAmendPwd on the UserSafeCenterActivity_ passed to its
 * constructor; the view argument is ignored.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AmendPwdClickListener implements android.view.View.OnClickListener
{

    final UserSafeCenterActivity_ activity;

    AmendPwdClickListener(UserSafeCenterActivity_ usersafecenteractivity_)
    {
        activity = usersafecenteractivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.goAmendPwd();
    }
}
