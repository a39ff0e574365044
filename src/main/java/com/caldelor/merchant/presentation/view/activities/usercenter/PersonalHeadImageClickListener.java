/*
 * Routes a click to setHeadImage(view) on the held activity; PersonalDataActivity's version dims
 * the window and shows the camera, album and cancel popup.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalHeadImageClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalHeadImageClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setHeadImage(view);
    }
}
