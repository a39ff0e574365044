/*
 * Confirm callback that holds a context and a download URL and starts UpdateService when the user
 * confirms.
 */
package com.caldelor.merchant.presentation.view.activities;

import android.content.Context;
import android.content.Intent;

import com.caldelor.merchant.R;
import com.caldelor.merchant.service.UpdateService;
import com.caldelor.merchant.util.ConfirmCallback;

/**
 * The main screen's update dialog: its confirm button starts the download of the new version.
 */
class UpdateConfirmListener implements ConfirmCallback {
    private final Context context;
    private final String url;

    UpdateConfirmListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onConfirm(String text) {
        Intent updateIntent = new Intent(context, UpdateService.class);
        // The entered text is ignored. The service gets the app name under "app_name" and the URL
        // under "updateurl", so these keys must match what UpdateService reads.
        updateIntent.putExtra("app_name", context.getString(R.string.app_name));
        updateIntent.putExtra("updateurl", url);
        context.startService(updateIntent);
    }
}
