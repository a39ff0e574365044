package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Click handler for the logout dialog's confirm button. It calls the presenter's logout.
 */
class ConfirmClickListener implements View.OnClickListener {
  private final UserSettingActivity activity;

  ConfirmClickListener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.presenter.logout();
  }
}
