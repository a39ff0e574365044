/*
 * Holds the login screen's fields and the login flow. onLoginClick copies the raw inputs, and
 * attemptLogin checks them locally before showing the loading dialog and sending the request
 * through ApiClient. LoginErrorListener and LoginResponseListener then close the dialog, and on
 * success the response listener calls saveLoginInfo, loginChat and registerPushAliases here. Back
 * leaves the whole app through ActivityStack rather than returning to an earlier screen.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldelor.merchant.R;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.model.LoginResponseDto;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.widgets.LoadingDialog;
import com.caldelor.merchant.util.ActivityStack;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;
import com.hyphenate.easeui.ChatHelper;
import com.umeng.message.PushAgent;

public class UserLoginBaseActivity extends BaseActivity {

    /**
     * Static tag shared with the three alias callbacks, which read it through their activity
     * reference.
     */
    protected static final String logTag = LogUtils.getClassName(UserLoginBaseActivity.class, true);
    LinearLayout usernameLayout;
    LinearLayout passwordLayout;
    EditText usernameEdit;
    EditText passwordEdit;
    Button loginButton;
    ImageView passwordIcon;
    ImageView clearUsernameIcon;
    ImageView togglePasswordIcon;
    String startPage;
    String redirectUrl;
    private String username;
    private String password;
    private boolean loginEnabled = true;
    /**
     * Created in onCreate and shared with the login listeners, which dismiss it; null until then.
     */
    LoadingDialog loadingDialog = null;
    /**
     * True while the password is masked; togglePasswordVisibility flips it on each switch.
     */
    private boolean passwordHidden = true;

    @Override
    public void setupViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
    }

    public void bindListeners() {
        // The username field gets watcher, focus and click listeners, each of which sets the clear
        // icon's visibility.
        usernameEdit.addTextChangedListener(new LoginInputWatcher(this));
        usernameEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
        usernameEdit.setOnClickListener(new UsernameClickListener(this));
        passwordEdit.addTextChangedListener(new PasswordInputWatcher(this));

    }

    public void exitApp() {
        ActivityStack.exitApp();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen; it exits the app the same way exitApp does.
        ActivityStack.exitApp();
    }

    public void clearUsername() {
        this.usernameEdit.setText("");
        this.clearUsernameIcon.setVisibility(View.GONE);
    }

    public void togglePasswordVisibility() {
        // The length is read first so the caret can be placed back at the end after setInputType.
        int length = this.passwordEdit.getText().toString().length();
        if (this.passwordHidden) {
            this.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.passwordEdit.setSelection(length);
            this.togglePasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty));
            this.passwordHidden = false;
        } else {
            this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.passwordEdit.setSelection(length);
            this.togglePasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_empty));
            this.passwordHidden = true;
        }

    }

    public void onLoginClick() {
        // The inputs are not trimmed, so spaces count toward the length checks below.
        this.username = this.usernameEdit.getText().toString();
        this.password = this.passwordEdit.getText().toString();
        attemptLogin();
    }

    public void openFindPassword() {
        UserFindPasswordActivity_.createIntentBuilder(this).start();
    }

    private void attemptLogin() {
        if (TextUtils.isEmpty(this.username)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(this.password)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请输入密码");
            return;
        }
        // Allowed lengths are 6 to 20 characters inclusive, e.g. 5 and 21 are rejected while 6 and
        // 20 pass.
        if ((this.password.length()) < 6) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "建议密码在6位以上");
            return;
        }
        if ((this.password.length()) > 20) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "密码长度过长");
            return;
        }
        // Shown only after every check passes, so an early return leaves no dialog for the
        // listeners to dismiss.
        loadingDialog.show();
        loginWithCredentials(this.username, this.password);
    }

    private void loginWithCredentials(String username, String password) {
        ApiClient.getInstance(this).login(username, password, new LoginErrorListener(this), new LoginResponseListener(this));
    }


    void registerPushAliases(LoginResponseDto value) {
        // Adds three aliases, the user id as EMP_ID, the store id as STORE_ID and the company id
        // as COMPANY_ID, each with a callback that only logs the result.
        PushAgent.getInstance(this).addAlias(value.getId(), "EMP_ID", new EmpIdAliasCallback(this));
        PushAgent.getInstance(this).addAlias(value.getStoreId(), "STORE_ID", new StoreIdAliasCallback(this));
        PushAgent.getInstance(this).addAlias(value.getCompanyId(), "COMPANY_ID", new CompanyIdAliasCallback(this));
    }

    final void saveLoginInfo(LoginResponseDto value) {
        // Stores the token, username and ids under fixed keys and sets islogin true, marking a
        // logged-in session for code that reads these preferences.
        PreferenceStore.putString(this, "token", value.getToken());
        PreferenceStore.putString(this, "username", value.getUsername());
        PreferenceStore.putString(this, "user_id", value.getId());
        PreferenceStore.putString(this, "member_merchant_id", value.getStoreId());
        PreferenceStore.putString(this, "member_chain_id", value.getCompanyId());
        PreferenceStore.putBoolean(this, "islogin", true);
        PreferenceStore.putString(this, "login_chain_type", value.getStoreType());
    }

    /**
     * 登陆环信
     */
    public void loginChat(String username, String password) {
        // asyn login im server
        ChatHelper.getInstance().login(username, password, new ChatLoginCallback(this));
    }


    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }
}
