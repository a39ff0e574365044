/*
 * Forwards each click, with its view, to lookNotDivide on the held activity, the handler that
 * selects tab "1".
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class DivideNotShownListener implements View.OnClickListener {

	final DivideDetailsActivity_ activity;

	DivideNotShownListener(DivideDetailsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lookNotDivide(v);
	}

}
