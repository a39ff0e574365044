/*
 * Routes a click to setEmail(view) on the held activity; PersonalDataActivity's version opens the
 * edit screen with type "2" and the current email.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalEmailClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalEmailClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setEmail(view);
    }
}
