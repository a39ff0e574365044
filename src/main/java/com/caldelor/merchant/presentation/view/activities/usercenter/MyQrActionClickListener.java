package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Forwards clicks to share; the clicked view is not passed on.
 */
class MyQrActionClickListener implements View.OnClickListener {
    final MyQrActivity_ activity;

    MyQrActionClickListener(MyQrActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.share();
    }
}
