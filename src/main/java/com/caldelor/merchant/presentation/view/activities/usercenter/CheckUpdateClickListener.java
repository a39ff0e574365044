/*
 * Forwards a tap to the settings screen's checkUpdate, which asks the presenter to clear the
 * cache, passing checkUpdateView.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  CheckUpdateClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.checkUpdate();
  }
}
