/*
 * Collects free-text feedback, checks that it is non-empty and at most 500 characters after
 * trimming, and posts it through ApiClient together with three device values read by initFields.
 * The outcome is handled by FeedBackResponseListener and FeedBackErrorListener. When the response
 * reports an expired session, the login screen is started with request code 101, and
 * onActivityResult opens MainActivity_ at index 0 if that login does not return RESULT_OK.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.caldelor.merchant.R;
import com.caldelor.merchant.http.ApiClient;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

public class FeedBackActivity extends BaseActivity {

	static final String TAG = LogUtils.getClassName(FeedBackActivity.class,
			true);

	EditText feedbackInput;

	private String appVersion;
	private String deviceId;
	private String systemVersion;
	private String content;

	@Override
	public void setupViews() {

	}

	/**
	 * Must run before sendFeedback, which passes these three fields as they stand.
	 */
	public void initFields() {
		appVersion = DeviceInfo.getImei(this);
		deviceId = DeviceInfo.getManufacturer();
		systemVersion = DeviceInfo.getModel();
	}

	public void close() {
		finish();
	}

	public void submit() {
		if (validate()) {
			sendFeedback();
		}
	}

	public boolean validate() {
		boolean isValid = false;
		// The trimmed text is kept in content, so sendFeedback sends what the last validate read;
		// 500 characters pass and 501 are rejected.
		content = feedbackInput.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showResource(ZnkeApplication.getInstance(),
					R.string.feedback_empty_contact, Toast.LENGTH_SHORT);
		} else if (content.length() > 500) {
			ToastUtils.showResource(ZnkeApplication.getInstance(),
					R.string.feedback_content_is_too_long, Toast.LENGTH_SHORT);
		} else {
			isValid = true;
		}
		return isValid;
	}

	public void sendFeedback() {
		// 反馈内容
		ApiClient.getInstance(this).submitFeedback("4", "保密", content,
				appVersion, deviceId, systemVersion,
				new FeedBackErrorListener(this),
				new FeedBackResponseListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录页未成功返回时回到首页
		if (requestCode == 101
				&& resultCode != Activity.RESULT_OK) {
			MainActivity_.intentBuilder(FeedBackActivity.this)
					.extra("index", 0).start();
		}
	}
}
