/*
 * Click handler that forwards any tap to closeActivity on the UserSafeCenterActivity_ passed to
 * its constructor; the view argument is ignored.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class FinishClickListener
    implements android.view.View.OnClickListener
{

    final UserSafeCenterActivity_ activity;

    FinishClickListener(UserSafeCenterActivity_ usersafecenteractivity_)
    {
        activity = usersafecenteractivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.closeActivity();
    }
}
