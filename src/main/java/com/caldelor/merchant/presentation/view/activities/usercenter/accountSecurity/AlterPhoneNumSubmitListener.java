/*
 * Turns a click on the attached view into a call to AlterPhoneNumActivity_.submitCode, holding the
 * activity for the listener's lifetime.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterPhoneNumSubmitListener
    implements android.view.View.OnClickListener {

    final AlterPhoneNumActivity_ activity;

    AlterPhoneNumSubmitListener(AlterPhoneNumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitCode();
    }

}
