/*
 * Confirm handler for the update dialog, which reads updateInfo and updating from the settings
 * activity. When there is no update info, or the info is empty, it toasts that the app is already
 * current. When an update is already running, it toasts that. Otherwise it starts UpdateService
 * with the app name and download URL and sets updating. Every path dismisses the dialog.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.service.UpdateService;
import com.caldelor.merchant.util.ToastUtils;

class UpdateClickListener implements View.OnClickListener {
  private final UserSettingActivity activity;

  UpdateClickListener(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.updateInfo != null) {
      if (!activity.updateInfo.isEmptyObject()) {
        if (!activity.updating) {
          Intent updateIntent = new Intent(activity, UpdateService.class);
          updateIntent.putExtra("app_name", activity.getResources().getString(R.string.app_name));
          updateIntent.putExtra("updateurl", activity.updateInfo.getUrl());
          activity.startService(updateIntent);
          // Setting the flag right after startService makes a second confirm tap take the "already
          // upgrading" branch instead of starting the service again.
          activity.updating = true;
          activity.updateDialog.dismiss();
        } else {
          ToastUtils.showText(ZnkeApplication.getInstance(), "应用正在升级");
          activity.updateDialog.dismiss();
        }
      } else {
        ToastUtils.showTextWithDuration(activity, "当前已是最新版本", Toast.LENGTH_SHORT);
        activity.updateDialog.dismiss();
      }
    } else {
      ToastUtils.showTextWithDuration(activity, "当前已是最新版本", Toast.LENGTH_SHORT);
      activity.updateDialog.dismiss();
    }
  }
}
