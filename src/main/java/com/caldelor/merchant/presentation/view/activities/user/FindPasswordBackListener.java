/*
 * Routes a click to goBack on the find-password activity it holds; the listener keeps no other
 * state.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordBackListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordBackListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
