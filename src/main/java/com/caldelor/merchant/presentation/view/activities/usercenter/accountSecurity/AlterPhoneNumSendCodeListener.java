/*
 * Turns a click on the attached view into a call to AlterPhoneNumActivity_.resendCode. The
 * listener holds the activity for as long as the view keeps the listener.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterPhoneNumSendCodeListener
    implements android.view.View.OnClickListener {

    final AlterPhoneNumActivity_ activity;

    AlterPhoneNumSendCodeListener(AlterPhoneNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resendCode();
    }

}
