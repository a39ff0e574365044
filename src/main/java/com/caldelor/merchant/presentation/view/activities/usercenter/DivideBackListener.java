/*
 * Forwards each click, with its view, to back on the held activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class DivideBackListener implements View.OnClickListener {

	final DivideDetailsActivity_ activity;

	DivideBackListener(DivideDetailsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back(v);
	}

}
