/*
 * Forwards a tap to onUpdateClick, which creates the update dialog on first use and shows it.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class ShowUpdateDialogClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  ShowUpdateDialogClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onUpdateClick();
  }
}
