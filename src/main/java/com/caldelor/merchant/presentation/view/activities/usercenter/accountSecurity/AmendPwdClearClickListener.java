/*
 * Forwards every tap on its view to clearCode on the activity given at construction, which empties
 * the code field and hides this button.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AmendPwdClearClickListener implements View.OnClickListener {
    final AmendPwdActivity_ activity;

    AmendPwdClearClickListener(AmendPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearCode();
    }
}
