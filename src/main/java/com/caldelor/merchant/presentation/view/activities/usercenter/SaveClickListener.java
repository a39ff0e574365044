/*
 * Sends a tap to the change screen's save, which validates the input by mode and submits it.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  private final PersonalDataChangeActivity_ activity;

  SaveClickListener(PersonalDataChangeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.save(view);
  }
}
