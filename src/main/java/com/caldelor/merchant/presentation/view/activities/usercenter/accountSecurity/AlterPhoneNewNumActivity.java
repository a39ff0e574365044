/*
 * Screen for moving the account to a new phone number. The user types a number and requests a
 * verification code, which also starts a 60-second resend countdown, then submits the number and
 * code to update the employee record. The view fields are package-visible because the separate
 * listener and timer classes in this package read and write them directly. Network results come
 * back through listener objects that receive this activity.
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

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

/**
 * Activity class for alter phone number of user.
 * 
 */
public class AlterPhoneNewNumActivity extends BaseActivity {


    String phoneNumber;

    EditText newPhoneInput;

    EditText codeInput;

    ImageView clearPhoneIcon;

    ImageView clearCodeIcon;

    TextView sendCodeText;

    Button submitButton;

    private String newPhone;
	private String code;

	/**
	 * Ticks once per second for 60 seconds and rewrites sendCodeText; the one instance is created
	 * with the field and restarted on each send.
	 */
	private CountDownTimer timer = new SendCodeCountDownTimer(this, 60000L, 1000L);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setupViews() {

	}

	/**
	 * Initial listeners of the input views here.
	 */
	public void bindListeners() {
        // newPhoneInput and codeInput must be assigned before this runs, since both are
        // dereferenced here.
        newPhoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        newPhoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));

        codeInput.addTextChangedListener(new NewPhoneCodeTextWatcher(this));
        codeInput.setOnFocusChangeListener(new CodeFocusListener(this));

    }

    public void clearPhone(){
        newPhoneInput.setText("");
        clearPhoneIcon.setVisibility(View.GONE);
    }

    public void clearCode(){
        codeInput.setText("");
        clearCodeIcon.setVisibility(View.GONE);
    }

	public void sendCode() {
        // Only emptiness is checked here; the pattern in isValidPhone is applied only on submit.
        if(TextUtils.isEmpty(newPhoneInput.getText().toString().trim())){
            ToastUtils.showText(AlterPhoneNewNumActivity.this, "请输入新手机号");
            return;
        }
        requestCode(newPhoneInput.getText().toString().trim());
        // The countdown starts as soon as the request is issued, without waiting for the server's
        // answer.
        timer.start();
	}

    public void requestCode(String newNumb){
        ApiClient.getInstance(this).sendAuthCode("", DeviceInfo.getImei(this),
                newNumb, new NewPhoneSendCodeErrorListener(this), new NewPhoneSendCodeResponseListener(this));
    }

    /**
	 * Just submit the verify code on server.
	 */
	public void submit() {
        newPhone = newPhoneInput.getText().toString().trim();
		code = codeInput.getText().toString().trim();
		// Checks run in order: empty number, invalid pattern, empty code; the first failure shows
		// a toast and nothing is sent.
		if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入新手机号");
        } else if (!isValidPhone(newPhone)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "手机号不合法");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入验证码");
        } else {
			verifyAndAlter(newPhone, code);
		}
	}

    public void verifyAndAlter(String phone, String authcode) {
        // The username is read from preferences, defaulting to an empty string when none is
        // stored.
        String username = PreferenceStore.getStringOrDefault(this, "username", "");
        ApiClient.getInstance(this).updateEmpInfo(username, phone, authcode, new PhoneBindErrorListener(this), new NewPhoneResponseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AlterPhoneNewNumActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Accepts exactly 11 digits whose first two are 13, 14, 15, 17 or 18, e.g. 17012345678 passes
     * while 16012345678 and 1381234567 fail.
     */
    public static boolean isValidPhone(String phone) {
        return Pattern.compile("^(13|14|15|17|18)[0-9]{9}$").matcher(phone).matches();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AlterPhoneNewNumActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would write to sendCodeText after the screen is gone.
        timer.cancel();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
