/*
 * Routes a click to setAccount(view) on the held activity; PersonalDataActivity's version starts
 * the user safe center screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class PersonalAccountClickListener implements View.OnClickListener {
    final PersonalDataActivity_ activity;

    PersonalAccountClickListener(PersonalDataActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.setAccount(view);
    }
}
