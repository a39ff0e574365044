/*
 * Countdown for the resend button of the phone-number change screen. Each tick locks the button
 * and shows the time left. The finish restores the button's label and color and makes it usable
 * again. It writes straight to the activity's resendButton field.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.CountDownTimer;

class AlterPhoneNumCountDownTimer extends CountDownTimer {
    final AlterPhoneNumActivity activity;

    AlterPhoneNumCountDownTimer(final AlterPhoneNumActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        this.activity.resendButton.setClickable(false);
        // Whole seconds left, cut down by integer division: 59999 ms shows 59.
        this.activity.resendButton.setText(String.format(this.activity.getResources().getString(2131099976), millisUntilFinished / 1000L));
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
