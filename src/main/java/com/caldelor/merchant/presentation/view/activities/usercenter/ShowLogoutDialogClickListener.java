/*
 * Forwards a tap to showLogoutDialog, which creates the logout confirmation dialog on first use
 * and shows it.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class ShowLogoutDialogClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  ShowLogoutDialogClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showLogoutDialog();
  }
}
