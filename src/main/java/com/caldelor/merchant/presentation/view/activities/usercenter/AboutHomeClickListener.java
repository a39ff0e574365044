/*
 * Click handler that passes the tapped view on to AboutActivity_.home, so the about screen's home
 * button is handled there.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class AboutHomeClickListener implements View.OnClickListener {
  private final AboutActivity_ activity;

  AboutHomeClickListener(AboutActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.home(view);
  }
}
