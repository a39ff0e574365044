/*
 * Routes a click to setName(view) on the held activity; PersonalDataActivity's version opens the
 * edit screen with type "1" and the real name.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalNameClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalNameClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setName(view);
    }
}
