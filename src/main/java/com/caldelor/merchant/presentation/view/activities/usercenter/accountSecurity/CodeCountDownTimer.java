/*
 * Countdown that drives the send-code button of the verification dialog: each tick blocks clicks
 * and shows the whole seconds left, and finishing restores a clickable, enabled button with a
 * retry label.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.CountDownTimer;
import android.widget.Button;

class CodeCountDownTimer extends CountDownTimer {
    final UserSafeCenterActivity activity;
    private Button button;

    public CodeCountDownTimer(UserSafeCenterActivity activity, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 42500 ms remaining shows as "42S".
        button.setText(String.format("%dS", Long.valueOf(millisUntilFinished / 1000L)));
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setEnabled(true);
        button.setClickable(true);
    }

}
