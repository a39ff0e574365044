/*
 * Forwards each click, with its view, to home on the held activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class AgreementHomeListener implements View.OnClickListener {

	final AgreementActivity_ activity;

	AgreementHomeListener(AgreementActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.home(v);
	}

}
