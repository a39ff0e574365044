/*
 * Holds the find-password screen's state and checks before an auth code is requested.
 * bindListeners attaches watchers to the phone and code fields and generates a six-character image
 * code into validateChars. submit trims both inputs, checks the phone is present and well formed,
 * then compares the typed code with validateChars ignoring case, and only on a full match disables
 * the next button and asks the server to send a code to the phone. refreshValidateCode replaces
 * validateChars and redraws the image so the two stay in step.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.widgets.ValidateView;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;
import com.caldelor.merchant.util.VolleyHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserFindPasswordBaseActivity extends BaseActivity {
    EditText phoneEdit;
    ImageView clearPhoneIcon;
    EditText codeEdit;
    ImageView clearCodeIcon;
    Button nextButton;
    ValidateView validateView;
    private ImageLoader imageLoader;
    private String phone;
    private String code;
    /**
     * Characters of the image code now drawn; generateCode replaces both these and the picture, as
     * done in bindListeners and refreshValidateCode.
     */
    private String[] validateChars = new String[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = VolleyHelper.getInstance(this).getImageLoader();
    }

    @Override
    public void setupViews() {
    }


    public void bindListeners() {
        phoneEdit.addTextChangedListener(new FindPasswordPhoneTextWatcher(this));
        phoneEdit.setOnFocusChangeListener(new FindPasswordPhoneFocusListener(this));
        codeEdit.addTextChangedListener(new FindPasswordCodeTextWatcher(this));
        codeEdit.setOnFocusChangeListener(new FindPasswordCodeFocusListener(this));
        this.validateView.setValidateCodeLenght(6);
        // Kept here so submit compares against exactly what the view shows.
        this.validateChars = this.validateView.generateCode();
    }

    public void submit() {
        this.phone = this.phoneEdit.getText().toString().trim();
        this.code = this.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.phone)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入手机号码");
            return;
        }
        if (!isValidPhone(this.phone)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(this.code)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入验证码");
            return;
        }
        // A length mismatch skips the loop and falls through to the error toast below, e.g. 5
        // typed characters against 6.
        if (this.code.length() == this.validateChars.length) {
            // compare the typed code with the image code character by character, ignoring case
            for (int j = 0; j < this.validateChars.length; j++) {
                LogUtils.logInfo("图片验证码", this.code.substring(j, j + 1) + "////" + this.validateChars[j]);
                // Example: typed "aB3x9Q" matches image characters a, b, 3, X, 9, q, since each
                // one-character comparison ignores case.
                if (!this.code.substring(j, j + 1).equalsIgnoreCase(this.validateChars[j])) {
                    ToastUtils.showText(ZnkeApplication.getInstance(), "验证码错误");
                    return;
                }
            }
            // Set to unclickable before the request so repeated taps do not send it again.
            this.nextButton.setClickable(false);
            sendPasswordRequest(this.phone);
            return;
        }
        ToastUtils.showText(ZnkeApplication.getInstance(), "验证码错误");
    }

    public void goBack() {
        finish();
    }

    public void clearPhone() {
        this.phoneEdit.setText("");
        this.clearPhoneIcon.setVisibility(View.GONE);
    }

    public void clearCode() {
        this.codeEdit.setText("");
        this.clearCodeIcon.setVisibility(View.GONE);
    }

    public void refreshValidateCode() {
        this.validateChars = this.validateView.generateCode();
        this.validateView.invalidate();
    }

    public static boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18, e.g. 13812345678 passes,
        // 16612345678 and 1381234567 fail.
        Pattern pattern = Pattern.compile("^(13|14|15|17|18)[0-9]{9}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void sendPasswordRequest(String phone) {
        // Sends the fixed type string, the device IMEI and the phone; the outcome arrives in
        // FindPasswordNextErrorListener or FindPasswordNextResponseListener.
        ApiClient.getInstance(this).sendAuthCode("pwd", DeviceInfo.getImei(this), phone,
                new FindPasswordNextErrorListener(this), new FindPasswordNextResponseListener(this));
    }
}
