/*
 * Passes the tapped view to the settings screen's home, which finishes the activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class UserSettingHomeClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  UserSettingHomeClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.home(view);
  }
}
