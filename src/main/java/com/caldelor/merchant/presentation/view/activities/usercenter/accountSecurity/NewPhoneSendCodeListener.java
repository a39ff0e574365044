/*
 * Send-code control of the new-phone-number screen. Each click forwards to sendCode on the
 * activity given to the constructor.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class NewPhoneSendCodeListener implements View.OnClickListener {
    final AlterPhoneNewNumActivity_ activity;

    NewPhoneSendCodeListener(final AlterPhoneNewNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.sendCode();
    }
}
