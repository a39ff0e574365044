package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.CountDownTimer;

class AlterPhoneNumCountDownTimer extends CountDownTimer {
    final AlterPhoneNumActivity activity;

    AlterPhoneNumCountDownTimer(final AlterPhoneNumActivity a0, final long n, final long n2) {
        super(n, n2);
        this.activity = a0;
    }

    @Override
    public void onTick(final long n) {
        this.activity.resendButton.setClickable(false);
        this.activity.resendButton.setText(String.format(this.activity.getResources().getString(2131099976), n / 1000L));
        this.activity.resendButton.setTextColor(this.activity.getResources().getColor(2131361854));
    }

    @Override
    public void onFinish() {
        this.activity.resendButton.setText("重新发送");
        this.activity.resendButton.setTextColor(this.activity.getResources().getColor(2131361846));
        this.activity.resendButton.setEnabled(true);
        this.activity.resendButton.setClickable(true);
    }
}
