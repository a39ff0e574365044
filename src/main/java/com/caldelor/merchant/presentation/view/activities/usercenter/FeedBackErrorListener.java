/*
 * Volley error callback for the feedback request: shows a short network-error toast through the
 * application context and logs the error message under FeedBackActivity's tag. The screen stays
 * open, so the user can submit again.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.ToastUtils;

class FeedBackErrorListener implements Response.ErrorListener {

	final FeedBackActivity activity;

	FeedBackErrorListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.showTextWithDuration(ZnkeApplication.getInstance(),
				"网络异常，请稍候重试...", Toast.LENGTH_SHORT);
		LogUtils.logDebug(FeedBackActivity.TAG,
				"onErrorResponse = " + error.getMessage());
	}
}
