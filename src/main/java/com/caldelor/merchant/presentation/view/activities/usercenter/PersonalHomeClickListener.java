/*
 * Routes a click to home(view) on the held activity; PersonalDataActivity's version simply
 * finishes the screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalHomeClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalHomeClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.home(view);
    }
}
