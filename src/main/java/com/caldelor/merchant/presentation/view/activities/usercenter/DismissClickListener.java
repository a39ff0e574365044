/*
 * Cancel handler for the update dialog: it dismisses the dialog, leaving updateInfo and the
 * updating flag unchanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  private final UserSettingActivity activity;

  DismissClickListener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.updateDialog.dismiss();
  }
}
