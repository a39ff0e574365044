/*
 * Forwards each click, with its view, to back on the held activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class AccountDetailsBackListener implements View.OnClickListener {

	final AccountDetailsActivity_ activity;

	AccountDetailsBackListener(AccountDetailsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back(v);
	}

}
