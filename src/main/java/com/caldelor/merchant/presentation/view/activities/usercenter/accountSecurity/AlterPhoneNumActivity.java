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
import com.caldelor.merchant.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class AlterPhoneNumActivity extends BaseActivity
{
    String phoneNumber;
    private String enteredCode;
    private CountDownTimer resendTimer;

    TextView phoneHintText;

    EditText codeInput;

    ImageView clearCodeIcon;

    Button submitButton;

    TextView resendButton;

    public AlterPhoneNumActivity() {
        this.resendTimer = new AlterPhoneNumCountDownTimer(this, 60000L, 1000L);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initData() {
    }

    public void setupViews() {
    }

    public void afterViews() {
        this.phoneHintText.setText(this.getResources().getString(2131100206, this.maskPhone(this.phoneNumber)));
        this.requestCode(this.phoneNumber);
        this.resendTimer.start();
        this.codeInput.addTextChangedListener(new InputTextWatcher(this));
        this.codeInput.setOnFocusChangeListener(new InputFocusChangeListener(this));
    }

    public void clearCodeInput() {
        this.codeInput.setText("");
        this.clearCodeIcon.setVisibility(View.GONE);
    }

    public void resendCode() {
        this.requestCode(this.phoneNumber);
        this.resendTimer.start();
    }

    public void submitCode() {
        this.enteredCode = this.codeInput.getText().toString();
        if (TextUtils.isEmpty(this.enteredCode)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入验证码");
        }
        else {
            this.changePhone(this.phoneNumber, this.enteredCode);
        }
    }

    // Hides the middle digits (positions 3 to 7) of the phone number
    private String maskPhone(final String phone) {
        String masked;
        if (TextUtils.isEmpty(phone)) {
            masked = null;
        }
        else {
            final char[] charArray = phone.toCharArray();
            for (int i = 3; i <= 7; ++i) {
                charArray[i] = '*';
            }
            masked = String.valueOf(charArray);
        }
        return masked;
    }

    private void requestCode(final String phone) {
        ApiClient.getInstance(this).sendAuthCode("", DeviceInfo.getImei(this), phone, new AlterPhoneNumSendCodeErrorListener(this), new AlterPhoneNumSendCodeResponseListener(this));
    }

    private void changePhone(final String phone, final String code) {
        ApiClient.getInstance(this).findLoginName(phone, code, new NetworkErrorListener(this), new PhoneCheckResponseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AlterPhoneNumActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AlterPhoneNumActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would write to the resend button after the screen is gone.
        this.resendTimer.cancel();
    }

    public void close() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
