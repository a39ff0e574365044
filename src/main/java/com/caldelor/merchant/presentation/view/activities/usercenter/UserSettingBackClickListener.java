/*
 * Forwards a tap to the settings screen's close, which finishes the activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class UserSettingBackClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  UserSettingBackClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.close();
  }
}
