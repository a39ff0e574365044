/*
 * Routes a click to home(view) on the MyQr activity it holds, passing the clicked view along
 * unchanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

class MyQrHomeClickListener implements View.OnClickListener {
    final MyQrActivity_ activity;

    MyQrHomeClickListener(MyQrActivity_ activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.home(view);
    }
}
