/*
 * Forwards each click to submit on the held activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class FeedBackSubmitListener implements View.OnClickListener {

	final FeedBackActivity_ activity;

	FeedBackSubmitListener(FeedBackActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
