/*
 * Click listener for the back control of the phone-number change screen. It keeps the activity it
 * was built with and forwards every click to close.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterPhoneNumBackListener
    implements android.view.View.OnClickListener {

    final AlterPhoneNumActivity_ activity;

    AlterPhoneNumBackListener(AlterPhoneNumActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Closes the activity through close().
     */
    @Override
    public void onClick(View view) {
        activity.close();
    }

}
