/*
 * Volley success callback for the feedback request; it casts the response to TextResponse and acts
 * on its flag.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;
import com.caldelor.merchant.util.AccountUtils;
import com.caldelor.merchant.util.ToastUtils;

class FeedBackResponseListener implements Response.Listener {

	final FeedBackActivity activity;

	FeedBackResponseListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleSubmitResponse((TextResponse) response);

	}

	/**
	 * A true flag shows a success toast and closes the screen. A false flag always shows a failure
	 * toast; when the message is "300010" the session is first cleared and login is started with
	 * request code 101, which FeedBackActivity.onActivityResult checks.
	 */
	public void handleSubmitResponse(TextResponse textResponse) {
		if (textResponse.isFlag()) {
			ToastUtils.showText(ZnkeApplication.getInstance(), "提交成功");
			activity.finish();
		} else {
			// 登录失效时清除会话并跳转登录
			if ("300010".equals(textResponse.getMessage())) {
				AccountUtils.clearSession(activity);
				UserLoginActivity_.createIntentBuilder(activity).startForResult(101);
			}

			ToastUtils.showText(ZnkeApplication.getInstance(), "提交失败");
		}

	}
}
