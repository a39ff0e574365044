/*
 * Forwards every tap on its view to goBack on the activity given at construction, which closes
 * that screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class AmendPwdBackClickListener implements View.OnClickListener {
    final AmendPwdActivity_ activity;

    AmendPwdBackClickListener(AmendPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
