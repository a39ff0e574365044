/*
 * Click handler for the completion screen that forwards any tap to finishFlow on the
 * AlterNewPhoneCompleteActivity_ passed to its constructor.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class CompleteClickListener
    implements android.view.View.OnClickListener
{

    final AlterNewPhoneCompleteActivity_ activity;

    CompleteClickListener(AlterNewPhoneCompleteActivity_ alternewphonecompleteactivity_)
    {
        activity = alternewphonecompleteactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishFlow();
    }
}
