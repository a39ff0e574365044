/*
 * Verification-code step before a new password is set. initViews shows the masked phone, requests
 * a code for it, starts a one-minute countdown that locks the resend button, and attaches the
 * code-field watchers. verifyCode sends the phone and the typed code to findLoginName, and
 * AmendPwdNextResponseListener then opens the new-password screen. phone and the view fields must
 * be set before initViews runs, because it and the listener classes read them directly.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class AmendPwdActivity extends BaseActivity {

	private String code;
	/**
	 * 60,000 ms total with 1,000 ms steps, so the resend label counts down about once a second for
	 * a minute.
	 */
	private CountDownTimer countDownTimer = new ResendCountDownTimer(this,60*1000, 1000);

	TextView phoneHint;
	EditText codeInput;
	TextView resendButton;
	ImageView clearButton;
	Button nextButton;

	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setupViews() {
	}

	public void initViews() {
		
		// The string resource takes the masked number as its format argument.
		phoneHint.setText(getResources().getString(R.string.retrievePayPwd_phone_toast, maskPhone(phone)));
		sendCode(phone);
		countDownTimer.start();
		codeInput.addTextChangedListener(new CodeTextWatcher(this));
		codeInput.setOnFocusChangeListener(new CodeFocusChangeListener(this));
	}

	public void goBack() {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void clearCode() {
		codeInput.setText("");
		clearButton.setVisibility(View.GONE);
	}

	/**
	 * Sends a fresh code and restarts the countdown; the button becomes unclickable again on its
	 * first tick.
	 */
	public void resendCode() {
		sendCode(phone);
		countDownTimer.start();
	}

	public void verifyCode() {
		code = codeInput.getText().toString();
		// An empty code stops here with a toast, because the next button's styling does not block
		// taps.
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showText(ZnkeApplication.getInstance(), "请输入验证码");
		} else {
			checkCode(phone, code);
		}
	}

	/**
	 * Replaces characters 3 through 7 with '*', so "abcdefghijk" becomes "abc*****ijk"; a null or
	 * empty phone returns null.
	 */
	private String maskPhone(String phone) {
		String newPhone = null;

		if (TextUtils.isEmpty(phone)) {
			return newPhone;
		}

		char[] charPhone = phone.toCharArray();

		for (int i = 3; i <= 7; ++i) {
			charPhone[i] = '*';
		}

		newPhone = String.valueOf(charPhone);

		return newPhone;
	}

	private void sendCode(String userId) {
		// Sends the "pwd" purpose and the device IMEI along with the phone; failures go to
		// ResendErrorListener.
		ApiClient.getInstance(this).sendAuthCode("pwd", DeviceInfo.getImei(this), userId, new ResendErrorListener(this), new SendCodeResponseListener(this));
	}

	private void checkCode(String userPhoneNum, String code) {
		ApiClient.getInstance(this).findLoginName(userPhoneNum, code, new SendCodeErrorListener(this), new AmendPwdNextResponseListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name used here must match the one in onPause so the analytics page start and
		// end pair up.
		MobclickAgent.onPageStart("AmendPwdActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AmendPwdActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks that would write to the resend button after the screen is gone.
		countDownTimer.cancel();
	}

}
