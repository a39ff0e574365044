/*
 * Routes a click to setNickName(view) on the held activity; PersonalDataActivity's version opens
 * the edit screen with type "0" and the nickname.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalNickNameClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalNickNameClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setNickName(view);
    }
}
