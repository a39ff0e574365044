package com.caldelor.merchant.presentation.view.activities.user;

import android.view.View;

/**
 * A click on the next button runs the local phone and image code checks before the code is requested.
 */
class FindPasswordSubmitListener implements View.OnClickListener {
    final UserFindPasswordActivity_ activity;

    FindPasswordSubmitListener(UserFindPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
