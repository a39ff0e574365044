/*
 * Back control of the new-phone-number screen. Each click forwards to closeActivity on the
 * activity given to the constructor.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class NewPhoneBackListener implements View.OnClickListener {
    final AlterPhoneNewNumActivity_ activity;

    NewPhoneBackListener(final AlterPhoneNewNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.closeActivity();
    }
}
