/*
 * Click handler that forwards a tap on the settings screen's about entry to openAbout, which
 * starts the about screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  AboutClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openAbout();
  }
}
