/*
 * Counts down the send-code button of a UserFindSetPwdBaseActivity. Each tick locks the button and
 * shows the remaining seconds, and finishing restores the resend label, the color and the click
 * state. The page holds it as countDownTimer, which a successful reset cancels.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.os.CountDownTimer;

/**
 * Drives the send-code button countdown for UserFindSetPwdBaseActivity, which creates and starts it.
 */
class CodeCountDownTimer extends CountDownTimer {
    final UserFindSetPwdBaseActivity page;

    CodeCountDownTimer(UserFindSetPwdBaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        page = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        page.sendCodeButton.setClickable(false);
        String formatInfo = page.getResources().getString(2131099976);
        page.sendCodeButton.setTextColor(page.getResources().getColor(2131361854));
        // Seconds come from truncating division: 59500 ms left shows 59, and 999 ms left shows 0.
        String result = String.format(formatInfo, millisUntilFinished / 1000);
        page.sendCodeButton.setText(result);
    }

    @Override
    public void onFinish() {
        page.sendCodeButton.setText("重新发送");
        page.sendCodeButton.setTextColor(page.getResources().getColor(2131361846));
        page.sendCodeButton.setEnabled(true);
        page.sendCodeButton.setClickable(true);
    }
}
