/*
 * Empties the change screen's input; the resulting text change makes afterTextChanged hide the
 * clear icon.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
  private final PersonalDataChangeActivity_ activity;

  ClearClickListener(PersonalDataChangeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.clearInput();
  }
}
