/*
 * Dismisses the logout confirmation dialog without logging out; the button sits inside that
 * dialog, so the dialog exists when tapped.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  private final UserSettingActivity activity;

  CancelClickListener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.logoutDialog.dismiss();
  }
}
