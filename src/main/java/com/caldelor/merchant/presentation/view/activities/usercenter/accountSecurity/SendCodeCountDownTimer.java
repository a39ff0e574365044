/*
 * Countdown for the resend link on the new-number screen: each tick makes sendCodeText
 * unclickable, greys it and shows the seconds left through the authcode_leftseconds string, and
 * finishing restores a clickable green link with a resend label.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.CountDownTimer;

import com.caldelor.merchant.R;

class SendCodeCountDownTimer extends CountDownTimer {
    final AlterPhoneNewNumActivity activity;

    SendCodeCountDownTimer(AlterPhoneNewNumActivity alterphonenewnumactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = alterphonenewnumactivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeText.setClickable(false);
        // Seconds are truncated by integer division, so 42500 ms left formats as 42.
        activity.sendCodeText.setText(String.format(activity.getResources().getString(R.string.authcode_leftseconds), millisUntilFinished / 1000L));
        activity.sendCodeText.setTextColor(activity.getResources().getColor(R.color.gray3));
    }

    @Override
    public void onFinish() {
        activity.sendCodeText.setText("重新发送");
        activity.sendCodeText.setTextColor(activity.getResources().getColor(R.color.green3));
        activity.sendCodeText.setEnabled(true);
        activity.sendCodeText.setClickable(true);
    }
}
