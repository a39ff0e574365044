/*
 * Click listener that holds the phone-number change activity it was built with. Every click asks
 * that activity to clear its code input, and the clicked view is not read.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterPhoneNumClearCodeListener
    implements android.view.View.OnClickListener {

    final AlterPhoneNumActivity_ activity;

    AlterPhoneNumClearCodeListener(AlterPhoneNumActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Clears the code input. No navigation happens here.
     */
    @Override
    public void onClick(View view) {
        activity.clearCodeInput();
    }

}
