/*
 * Routes a click to goBack on the set-password activity it holds; no other state is kept.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class SetPwdBackListener implements View.OnClickListener {
    final UserFindSetPwdActivity_ activity;

    SetPwdBackListener(UserFindSetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
