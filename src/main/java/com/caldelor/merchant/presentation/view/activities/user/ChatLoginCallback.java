/*
 * Holds the login activity only to use its logTag, under which either success or the error code
 * and message are logged.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.caldelor.merchant.util.LogUtils;
import com.hyphenate.EMCallBack;

/**
 * Outcome of the chat login started after a successful login; it only logs, like the push alias
 * callbacks.
 */
class ChatLoginCallback implements EMCallBack {
    final UserLoginBaseActivity activity;

    ChatLoginCallback(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LogUtils.logDebug(activity.logTag, "chat login success");
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug(activity.logTag, "chat login error " + code + ": " + message);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {
    }
}
