/*
 * Account security screen that shows the masked bound phone and hosts a phone-verification dialog
 * and a password-change dialog, whose requests go to an EmailBindingPresenter. The presenter is
 * created in setupViews and must exist by onResume, which asks it to load binding info each time.
 * Before each request the activity records pendingAction and pendingArgs. When the presenter calls
 * showLoading, the login screen opens with code 102, and a successful return replays the recorded
 * request. Success dialogs end through LogoutConfirmListener, which signs out and reopens login
 * with code 101.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view2.BindingView;
import com.caldelor.merchant.presentation.model.UserBindingInfoDto;
import com.caldelor.merchant.presentation.account.EmailBindingPresenter;
import com.caldelor.merchant.presentation.account.EmailBindingOps;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity class for user's safe center. 
 */
public class UserSafeCenterActivity extends BaseActivity implements BindingView {

	public static final String TAG = LogUtils.getClassName(UserSafeCenterActivity.class, true);
	TextView phoneText;
	TextView phoneStatusText;
	RelativeLayout rootLayout;
	LinearLayout dialogContainer;
	/**
	 * Raw, unmasked number from the last showPhone call; goAlterPhone and goAmendPwd pass this
	 * value on.
	 */
	private String phoneNumber;
	AlertDialog verifyDialog;
	private View verifyDialogView;
	EditText phoneInput;
	EditText codeInput;
	private Button sendCodeButton;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Created in initVerifyDialog, so it is null until then; onDestroy checks for that.
	 */
	CodeCountDownTimer codeTimer;

	private EmailBindingOps presenter;

	/**
	 * Last request handed to the presenter: 4 sends a code, 2 changes the phone, 3 changes the
	 * password; the starting value 0 and the value 1 replay nothing.
	 */
	private int pendingAction;
	/**
	 * Arguments in call order, e.g. {oldPwd, newPwd} for action 3.
	 */
	private String[] pendingArgs;
	private View pwdDialogView;
	EditText oldPwdInput;
	EditText newPwdInput;
	ImageView oldPwdToggle;
	ImageView newPwdToggle;
	/**
	 * True while the field masks its text; the toggle listeners read and flip these flags.
	 */
	boolean oldPwdHidden = true;
	boolean newPwdHidden = true;
	private Button pwdConfirmButton;
	private Button pwdCancelButton;
	AlertDialog pwdDialog;

	@Override
	public void setupViews() {
		presenter = new EmailBindingPresenter(this, this);
	}

	public void initViews() {
		initVerifyDialog();
		initPwdDialog();
	}

	private void initPwdDialog() {
		pwdDialogView = getLayoutInflater().inflate(R.layout.layout_dialog_changepwd,
				dialogContainer, false);
		oldPwdInput = (EditText) pwdDialogView.findViewById(R.id.et_alterpwd_oldpwd);
		newPwdInput = (EditText) pwdDialogView.findViewById(R.id.et_alterpwd_newpwd);
		oldPwdToggle = (ImageView) pwdDialogView.findViewById(R.id.iv_oldpwd_state);
		newPwdToggle = (ImageView) pwdDialogView.findViewById(R.id.iv_newpwd_state);
		pwdConfirmButton = (Button) pwdDialogView.findViewById(R.id.tv_dialog_confirm);
		pwdCancelButton = (Button) pwdDialogView.findViewById(R.id.tv_dialog_cancel);
		bindPwdListeners();
	}

	private void bindPwdListeners() {
		oldPwdToggle.setOnClickListener(new OldPwdToggleListener(this));
		newPwdToggle.setOnClickListener(new NewPwdToggleListener(this));
		pwdConfirmButton.setOnClickListener(new SubmitPwdListener(this));
		pwdCancelButton.setOnClickListener(new ClosePwdDialogListener(this));
	}

	private void initVerifyDialog() {
		verifyDialogView = getLayoutInflater().inflate(R.layout.layout_dialog_bindphone_verify, dialogContainer, false);
		phoneInput = (EditText) verifyDialogView.findViewById(R.id.et_alterphone_phoneNum);
		codeInput = (EditText) verifyDialogView.findViewById(R.id.et_verify_code);
		sendCodeButton = (Button) verifyDialogView.findViewById(R.id.tv_sendcode);
		confirmButton = (Button) verifyDialogView.findViewById(R.id.tv_dialog_confirm);
		cancelButton = (Button) verifyDialogView.findViewById(R.id.tv_dialog_cancel);
		// Sixty seconds with one-second ticks, bound to sendCodeButton so the countdown shows on
		// the button itself.
		codeTimer = new CodeCountDownTimer(this, sendCodeButton, 60000L, 1000L);
		bindVerifyListeners();
	}

	private void bindVerifyListeners() {
		sendCodeButton.setOnClickListener(new SendCodeListener(this));
		
		confirmButton.setOnClickListener(new VerifyCodeListener(this));
		
		cancelButton.setOnClickListener(new CloseVerifyDialogListener(this));
	}

	/**
	 * Replaces the characters at indexes 3 through 7 with asterisks, e.g. 13812345678 becomes
	 * 138*****678; empty or null input returns null, and other input needs at least eight
	 * characters.
	 */
	private String maskPhone(String phoneNum) {
		if(TextUtils.isEmpty(phoneNum)) {
			return null;
		}
		char[] charArr = phoneNum.toCharArray();
		for (int i = 3; i <= 7; i++) {
			charArr[i] = '*';
		}
		return String.valueOf(charArr);
	}
	
	public void sendCode(){
		String phoneNo= phoneInput.getText().toString();

		if(TextUtils.isEmpty(phoneNo)){
			ToastUtils.showText(ZnkeApplication.getInstance(), "请输入手机号码");
		}else if(!AccountUtils.isValidPhone(phoneInput.getText().toString())){
			ToastUtils.showText(ZnkeApplication.getInstance(), "手机号不合法");
		}else{
			// The request is recorded before it is sent so a login detour for code 102 can resend
			// it; the countdown starts only once both checks pass.
			pendingAction = 4;
			pendingArgs = new String[]{phoneNo};
			presenter.sendAuthCode(phoneNo);
			codeTimer.start();
		}
	}

	/**
	 * Show the phone number on the view.
	 * 
	 * @param phoneNum the phone number.
	 */
	public void showPhone(String phoneNum) {
		phoneNumber = phoneNum;
		// Empty input still overwrites phoneNumber but leaves phoneText unchanged.
		if (!TextUtils.isEmpty(phoneNum)) {
			phoneText.setText(maskPhone(phoneNum));
		}
	}

	/**
	 * goto alter phone number business flow
	 */
	public void goAlterPhone() {
		AlterPhoneNumActivity_.createIntentBuilder(this).withPhoneNum(phoneNumber).start();
	}

	/**
	 * goto change password business flow.
	 */
	public void goAmendPwd() {
		AmendPwdActivity_.createIntentBuilder(this).withPhone(phoneNumber).start();
	}

	
	public void verifyPhoneCode(String telePhone, String code) {
		// Checks run in order: empty phone, invalid phone, empty code, each with its own toast;
		// only when all pass is the dialog dismissed and the change sent.
		if (TextUtils.isEmpty(telePhone)) {
			Toast.makeText(this, R.string.tip_phone_empty, Toast.LENGTH_SHORT).show();
		} else if (!AccountUtils.isValidPhone(telePhone)) {
			Toast.makeText(this, R.string.tip_phone_invalid, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, R.string.pls_input_vercode, Toast.LENGTH_SHORT).show();
		} else {
			verifyDialog.dismiss();
			pendingArgs = new String[]{telePhone, code};
			pendingAction = 2;
			presenter.changePhone(telePhone, code);
		}
	}

	public void submitNewPwd(String oldPwd, String newPwd) {
		// Both passwords must be 6 to 20 characters inclusive, e.g. a 5-character old password
		// gets tip_oldpwd_invalid; on any failure the dialog stays open so the user can correct
		// it.
		if (TextUtils.isEmpty(oldPwd)) {
			Toast.makeText(this, R.string.tip_oldpwd_empty, Toast.LENGTH_SHORT).show();
		} else if (oldPwd.length() < 6 || oldPwd.length() > 20 ) {
			Toast.makeText(this, R.string.tip_oldpwd_invalid, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(newPwd)) {
			Toast.makeText(this, R.string.tip_newpwd_empty, Toast.LENGTH_SHORT).show();
		} else if (newPwd.length() < 6 || newPwd.length() > 20) {
			Toast.makeText(this, R.string.tip_newpwd_invalid, Toast.LENGTH_SHORT).show();
		} else {
			pendingAction = 3;
			pendingArgs = new String[]{oldPwd, newPwd};
			presenter.changePassword(oldPwd, newPwd);
			pwdDialog.dismiss();
		}
	}

	@Override
	public void showBindingMessage(String message) {
		showMessageDialog(getResources().getString(R.string.tip_check_email_info));
	}

	@Override
	public void showError(String message) {
		Toast.makeText(ZnkeApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showSuccess(String message) {
		showMessageDialog(getResources().getString(R.string.tip_success));
	}

	@Override
	public void showWarning(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Not cancelable, so the only way out is the OK button, wired to LogoutConfirmListener: the
	 * session is cleared and login opens for code 101.
	 */
	private void showMessageDialog(String message) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.tip_title)
				.setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
				.setMessage(message).setCancelable(false).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result is handled only with non-null data; a cancelled login for either 101 or 102
		// sends the user to MainActivity_ with index 0.
		if (resultCode == RESULT_OK && data != null) {
			handleActivityResult(requestCode, resultCode, data);
		} else if (resultCode == RESULT_CANCELED && 101 == requestCode)  {
			MainActivity_.intentBuilder(this).extra("index", 0).start();
		} else if (resultCode == RESULT_CANCELED && 102 == requestCode) {
			MainActivity_.intentBuilder(this).extra("index", 0).start();
		}
	}

	private void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Code 101 comes from the logout dialog, so after a successful login this screen closes.
		if (101 == requestCode) {
			finish();
		} else if (102 == requestCode) {
			// Code 102 comes from showLoading: the recorded request is resent with its saved
			// arguments, and pendingAction 1 does nothing.
			if (pendingAction == 4) {//绑定手机
				presenter.sendAuthCode(pendingArgs[0]);
				
			} else if ( pendingAction == 1 ){
				
				
			} else if (pendingAction == 2) {
				presenter.changePhone(pendingArgs[0], pendingArgs[1]);
			} else if (pendingAction == 3) {
				presenter.changePassword(pendingArgs[0], pendingArgs[1]);
			}
		}
	}

	@Override
	public void showLoading() {
		// The presenter's loading callback opens the login screen for code 102, which triggers the
		// replay in handleActivityResult.
		UserLoginActivity_.createIntentBuilder(this).startForResult(102);
	}

	@Override
	public void hideLoading() {
		phoneText.setText("获取失败");
	}

	@Override
	public void showUserBinding(UserBindingInfoDto userBindingInfoDto) {
		showPhone(userBindingInfoDto.getBindPhoneNo());
		// The bound number is also stored under the "phone" preference key.
		PreferenceStore.putString(this, "phone", userBindingInfoDto.getBindPhoneNo());

	}

	public void closeActivity() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.logError(TAG, "onResume");
		MobclickAgent.onPageStart("UserSafeCenterActivity");
		MobclickAgent.onResume(this);
		// Binding info is reloaded on every resume, so the masked number refreshes after returning
		// from the alter-phone flow.
		presenter.loadBindingInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserSafeCenterActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (codeTimer != null) {			
			codeTimer.cancel();
		}
	}
}
