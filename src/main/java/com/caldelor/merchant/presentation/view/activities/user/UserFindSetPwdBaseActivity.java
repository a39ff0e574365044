/*
 * Drives the second step of password recovery: a verification code is sent to a stored phone
 * number, and a new password is then submitted with that code. The views and phone are not
 * assigned in this class, so they must be set before bindListeners runs. bindListeners starts the
 * 60 second countdown, shows the masked number and attaches the watchers and the focus listener.
 * Clicks reach sendCode and submitNewPassword, and submitNewPassword checks the input locally
 * before it calls resetPassword. Server replies go to the send-code and reset-password listener
 * classes, which receive this page.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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

public class UserFindSetPwdBaseActivity extends BaseActivity {


    /**
     * The number the code is sent to and the reset is made for; bindListeners shows it masked.
     */
    String phone;
    /**
     * Package-private so that the watchers and listeners in this package can read and restyle them
     * directly.
     */
    TextView maskedPhoneText;
    TextView sendCodeButton;
    EditText codeInput;
    EditText passwordInput;
    ImageView clearCodeButton;
    Button submitButton;
    ImageView passwordToggleIcon;

    /**
     * Hold the trimmed values from the latest submitNewPassword call.
     */
    private String password, code;
    /**
     * When true, the next toggle switches the field to visible text; every toggle flips it.
     */
    private boolean passwordVisible = true;
    /**
     * Created with the page. 60000 ms total with one tick per 1000 ms gives a 60 second countdown.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {
    }

    /**
     * Must run after phone and every view field are set, because a null view here throws.
     */
    public void bindListeners() {
        // The countdown begins when the views are set up, not when sendCode runs.
        countDownTimer.start();
        // maskPhone returns null for an empty phone, and that null is what gets passed to the
        // format.
        maskedPhoneText.setText(getResources().getString(2131100063, maskPhone(phone)));
        // Both watchers restyle submitButton from the two fields, while only the code watcher and
        // the focus listener toggle clearCodeButton.
        codeInput.addTextChangedListener(new SetPwdCodeTextWatcher(this));
        passwordInput.addTextChangedListener(new SetPwdPasswordTextWatcher(this));
        codeInput.setOnFocusChangeListener(new SetPwdCodeFocusListener(this));
    }

    // Replaces the characters at positions 3 to 7 with '*'.
    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        // phone must have at least 8 characters or the loop indexes past the end. For example,
        // "12345678901" becomes "123*****901".
        char[] phoneArray = phone.toCharArray();
        for (int i = 3; i <= 7; i++) {
            phoneArray[i] = '*';
        }
        return String.valueOf(phoneArray);
    }

    /**
     * Closes the page; onDestroy then cancels the countdown.
     */
    public void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would write to the send-code button after the page is gone.
        countDownTimer.cancel();
    }

    public void clearCode() {
        // Setting empty text also fires SetPwdCodeTextWatcher, which hides the button and resets
        // the submit style. The explicit GONE below repeats the first part.
        codeInput.setText("");
        clearCodeButton.setVisibility(View.GONE);
    }

    public void togglePasswordVisibility() {
        String pwdString = passwordInput.getText().toString();
        // Because the flag starts as true, the first call reveals the text and the second hides it
        // again, each time with its own icon.
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end after the input type change.
            passwordInput.setSelection(pwdString.length());
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(2130837768));
            passwordVisible = false;
        } else {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordInput.setSelection(pwdString.length());
            passwordToggleIcon.setImageDrawable(getResources().getDrawable(2130837769));
            passwordVisible = true;
        }
    }

    public void sendCode() {
        // Passes the literal "pwd" and the device IMEI along with phone, and the reply is handled
        // by SendCodeErrorListener or SendCodeResponseListener. Nothing here restarts
        // countDownTimer.
        ApiClient apiClient = ApiClient.getInstance(this);
        // The code goes to the stored phone, not to any field text.
        apiClient.sendAuthCode("pwd", DeviceInfo.getImei(this), phone,
                new SendCodeErrorListener(this), new SendCodeResponseListener(this));
    }

    public void submitNewPassword() {
        // Both values are trimmed, so surrounding spaces never count toward the length limits.
        password = passwordInput.getText().toString().trim();
        // The verification code is read from codeInput.
        code = codeInput.getText().toString().trim();
        // Checks run in order and only the first failure is reported. Passwords are accepted at 6
        // to 20 characters after trimming.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "密码不能为空");
        } else if (password.length() < 6) {
            // For example, " abc12 " trims to "abc12", which has five characters, so it stops here
            // even though its format would pass.
            ToastUtils.showText(ZnkeApplication.getInstance(), "建议密码在6位以上");
        } else if (password.length() > 20) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "密码长度过长");
        } else if (!isValidPassword(password)) {
            // The format is checked only after the length, so "abcdef" reaches this branch and
            // fails because it has no digit.
            ToastUtils.showText(ZnkeApplication.getInstance(), "密码格式错误");
        } else if (TextUtils.isEmpty(code)) {
            // An empty code is reported only once the password has passed every check.
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入验证码");
        } else {
            // phone comes from the stored field; password and code come from the inputs.
            resetPassword(phone, password, code);
        }
    }

    // Requires at least one digit and one letter, and only ASCII letters and digits.
    public static boolean isValidPassword(final String password) {
        // An empty string has no digit or letter and returns false; password must not be null.
        boolean flag = true;
        boolean flagDigit = false;
        boolean flagLetter = false;
        // For "abc123" the loop sets both flags. For "123456" flagLetter stays false, so the
        // result is false whatever the pattern says.
        for (int i = 0; i < password.length(); ++i) {
            if (Character.isDigit(password.charAt(i))) {
                flagDigit = true;
            } else if (Character.isLetter(password.charAt(i))) {
                flagLetter = true;
            }
        }
        if (!flagDigit || !flagLetter) {
            flag = false;
        }
        // Letters such as 'é' pass isLetter above but fail this pattern, so "abc1é" is rejected
        // while "abc123" passes.
        String regex = "^[a-zA-Z0-9]+$";
        // Symbols fail here: "abc12!" sets both flags but does not match the pattern, so it is
        // rejected.
        if (!password.matches(regex)) {
            flag = false;
        }
        return flag;
    }

    private void resetPassword(String phone, String password, String code) {
        // The reply goes to ResetPasswordErrorListener or ResetPasswordResponseListener, and this
        // method returns without waiting for either.
        ApiClient.getInstance(this).findPassword(phone, password, code,
                new ResetPasswordErrorListener(this), new ResetPasswordResponseListener(this));
    }

}
