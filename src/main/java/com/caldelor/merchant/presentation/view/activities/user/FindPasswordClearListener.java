/*
 * Routes a click to clearPhone on the find-password activity it holds; the listener has no state
 * beyond that reference.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

class FindPasswordClearListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordClearListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearPhone();
    }
}
