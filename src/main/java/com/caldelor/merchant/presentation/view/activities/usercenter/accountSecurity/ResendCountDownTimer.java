/*
 * Countdown for the resend button on the code screen. Each tick makes the button unclickable and
 * writes the remaining seconds into it; at the end the button is relabelled, turned blue and made
 * clickable again.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.CountDownTimer;

import com.caldelor.merchant.R;

class ResendCountDownTimer extends CountDownTimer {
    final AmendPwdActivity activity;

    ResendCountDownTimer(AmendPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendButton.setClickable(false);
        // Whole seconds are truncated; for example, 59,400 ms left shows 59.
        activity.resendButton.setText(String.format(this.activity.getResources().getString(R.string.send_phone_check_countdown2), millisUntilFinished / 1000));
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.light_grey));
    }

    @Override
    public void onFinish() {
        activity.resendButton.setText("重新发送");
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.blue));
        // Both enabled and clickable are restored, so the button works again whichever of the two
        // was turned off.
        this.activity.resendButton.setEnabled(true);
        activity.resendButton.setClickable(true);
    }
}
