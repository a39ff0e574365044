package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.view.View;

class NewPhoneSubmitListener implements View.OnClickListener {
    final AlterPhoneNewNumActivity_ activity;

    NewPhoneSubmitListener(final AlterPhoneNewNumActivity_ a0) {
        this.activity = a0;
    }

    @Override
    public void onClick(final View view) {
        this.activity.submit();
    }
}
