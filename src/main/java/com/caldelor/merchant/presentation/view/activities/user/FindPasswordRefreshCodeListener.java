/*
 * Click handler that calls refreshValidateCode on the UserFindPasswordActivity_ it holds; it keeps
 * no state of its own.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click on the image code draws a new one.
 */
class FindPasswordRefreshCodeListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordRefreshCodeListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshValidateCode();
    }
}
