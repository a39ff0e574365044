/*
 * Forwards a tap to the settings screen's openFeedback, which starts the feedback screen through
 * its intent builder.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
  private final UserSettingActivity_ activity;

  FeedbackClickListener(UserSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openFeedback();
  }
}
