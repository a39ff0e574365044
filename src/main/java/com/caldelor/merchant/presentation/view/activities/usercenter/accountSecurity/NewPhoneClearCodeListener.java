/*
 * Clear icon of the code field on the new-phone-number screen. Every click forwards to clearCode
 * on the stored activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class NewPhoneClearCodeListener implements View.OnClickListener {
    final AlterPhoneNewNumActivity_ activity;

    NewPhoneClearCodeListener(final AlterPhoneNewNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.clearCode();
    }
}
