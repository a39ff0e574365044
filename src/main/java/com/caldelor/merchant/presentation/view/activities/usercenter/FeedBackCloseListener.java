/*
 * Forwards each click to close on the held activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {

	final FeedBackActivity_ activity;

	FeedBackCloseListener(FeedBackActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}

}
