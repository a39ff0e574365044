/*
 * Screen logic for changing the login password. Two text watchers keep the submit button
 * unclickable until both fields hold text. submit then checks the first entry against the stored
 * username, emp_num and phone values, then against the rule in isValidPassword, then for equality
 * with the second entry, and shows a toast for the first check that fails. Only when all checks
 * pass does requestChangePwd hand the username and password to ApiClient, whose outcome is
 * reported to AlterPwdErrorListener or AlterPwdResponseListener. The view fields are
 * package-visible because the watcher classes read them directly.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;

/**
 * 修改密码页Activity
 *
 */
public class AlterPwdActivity extends BaseActivity {

	private String oldPwd;
	private String confirmPwd;

	String phone;

	EditText oldPwdInput;
	EditText newPwdInput;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}// end of onCreate

	@Override
	public void setupViews() {
	}// end of setupViews

	/**
	 * Needs submitButton, oldPwdInput and newPwdInput already assigned, or it throws. The button
	 * starts unclickable so an empty form can't be submitted before a watcher has seen both fields
	 * filled.
	 */
	public void bindWatchers() {
		submitButton.setClickable(false);
		//添加文本变化监听
		oldPwdInput.addTextChangedListener(new AlterPwdFirstTextWatcher(this));
		newPwdInput.addTextChangedListener(new AlterPwdSecondTextWatcher(this));
	}

	public void submit() {
		// The password may not equal any of these three stored values; each is compared exactly,
		// case included.
		String loginName = PreferenceStore.getString(this, "username");
		String empNum = PreferenceStore.getString(this, "emp_num");
		String phone = PreferenceStore.getString(this, "phone");
		// Both entries are trimmed, so leading or trailing spaces never become part of the
		// password or the comparison.
		oldPwd = oldPwdInput.getText().toString().trim();
		confirmPwd = newPwdInput.getText().toString().trim();

		if (TextUtils.isEmpty(oldPwd)) {
			ToastUtils.showText(ZnkeApplication.getInstance(), "请输入密码");
		} else if (!oldPwd.equals(loginName) && !oldPwd.equals(empNum) && !oldPwd.equals(phone)) {
			// 密码不能与用户名、工号、电话相同
			if (!isValidPassword(oldPwd)) {
				// Reached when the entry differs from the account values but breaks the length or
				// character-mix rule.
				ToastUtils.showText(ZnkeApplication.getInstance(), "密码为6-30位的字母、数字及符号组合");
			} else if (TextUtils.isEmpty(confirmPwd)) {
				ToastUtils.showText(ZnkeApplication.getInstance(), "请再次输入密码");
			} else if (!oldPwd.equals(confirmPwd)) {
				ToastUtils.showText(ZnkeApplication.getInstance(), "您输入的密码不一致");
			} else {
				// The second entry is sent; at this point it is known to equal the first.
				requestChangePwd(loginName, confirmPwd);
			}
		} else {
			ToastUtils.showText(ZnkeApplication.getInstance(), "密码不能与账号一致");
		}

	}

	/**
	 * Accepts 6 to 30 characters drawn only from ASCII letters, digits and !@#$%^&*., and at least
	 * two of those three kinds must appear. For example, "abcdef" has one kind and returns false,
	 * while "abc12!" has all three and returns true.
	 */
	public static boolean isValidPassword(String pwd) {
		
		if (TextUtils.isEmpty(pwd)) {
			return false;
		} else if (pwd.matches("^[a-zA-Z0-9!@#$%^&*.]+$")) {
			// count tallies distinct kinds; each flag makes sure a kind adds one the first time it
			// appears, however often it repeats.
			int count = 0;
			boolean containDigit = false;
			boolean containLetter = false;
			boolean containChar = false;
			// Length is checked only after the character-set regex has passed, so any disallowed
			// character fails first.
			if (pwd.length() < 6 || pwd.length() > 30) {
				return false;
			}
			for (int i = 0; i < pwd.length(); i++) {
				if (Character.isDigit(pwd.charAt(i))) {
					if (!containDigit) {
						count++;
					}
					containDigit = true;
				} else if (Character.isLetter(pwd.charAt(i))) {
					if (!containLetter) {
						count++;
					}
					containLetter = true;
				} else if (String.valueOf(pwd.charAt(i)).matches("[!@#$%^&*.]+")) {
					if (!containChar) {
						count++;
					}
					containChar = true;
				}
			}
			// A count of 0 or 1 means a single kind, such as digits only, and is rejected.
			if (count <= 1) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	private void requestChangePwd(String loginName, String confirmPwd) {
		// Both callbacks hold this activity; success, failure and navigation are handled there,
		// not here.
		ApiClient.getInstance(this).changeUserPassword(loginName, confirmPwd, new AlterPwdErrorListener(this), new AlterPwdResponseListener(this));
	}

	public void close() {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
