/*
 * Restores the activity window to full opacity when the sex popup closes, undoing the 0.5 alpha
 * showSexPopup applies; this covers confirm, cancel and outside-tap dismissals alike.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SexPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalDataActivity activity;

    SexPopupDismissListener(PersonalDataActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0F;
        this.activity.getWindow().setAttributes(params);
    }
}
