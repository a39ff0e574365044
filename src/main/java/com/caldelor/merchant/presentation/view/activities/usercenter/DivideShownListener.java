/*
 * Forwards each click, with its view, to lookIsDivede, the handler that selects tab "2".
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class DivideShownListener implements View.OnClickListener {

	final DivideDetailsActivity_ activity;

	DivideShownListener(DivideDetailsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lookIsDivede(v);
	}

}
