/*
 * Forwards every tap on the view it is attached to straight to finishActivity on the activity
 * passed in at construction, and does nothing else.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AlterNewPhoneCompleteClickListener implements View.OnClickListener {
    final AlterNewPhoneCompleteActivity_ activity;

    AlterNewPhoneCompleteClickListener(AlterNewPhoneCompleteActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishActivity();
    }
}
