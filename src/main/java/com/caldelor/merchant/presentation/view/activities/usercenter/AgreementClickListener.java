/*
 * Click handler that passes the tapped view on to AboutActivity_.lookAgreement, the about screen's
 * agreement entry.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class AgreementClickListener implements View.OnClickListener {
  private final AboutActivity_ activity;

  AgreementClickListener(AboutActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.lookAgreement(view);
  }
}
