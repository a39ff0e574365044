/*
 * Routes a click to setSex(view) on the held activity; PersonalDataActivity's version shows the
 * sex wheel popup with the stored sex preselected.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalSexClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalSexClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setSex(view);
    }
}
