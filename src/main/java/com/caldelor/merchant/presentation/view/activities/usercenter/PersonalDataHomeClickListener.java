/*
 * Passes the tapped view to the change screen's home, which finishes that screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalDataHomeClickListener implements View.OnClickListener {
  private final PersonalDataChangeActivity_ activity;

  PersonalDataHomeClickListener(PersonalDataChangeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.home(view);
  }
}
