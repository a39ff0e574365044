/*
 * Restores the activity window to full opacity when the photo popup closes, undoing the 0.5 alpha
 * showPhotoPopup sets before showing it; without this the screen stays dimmed after any dismissal,
 * outside taps included.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalDataActivity activity;

    PhotoPopupDismissListener(PersonalDataActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0F;
        this.activity.getWindow().setAttributes(params);
    }
}
