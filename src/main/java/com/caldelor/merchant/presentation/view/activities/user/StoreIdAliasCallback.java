/*
 * Receives the result of adding the STORE_ID push alias with the store id and only logs the
 * success flag and message at debug level under the login activity's tag.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.caldelor.merchant.util.LogUtils;
import com.umeng.message.UTrack;

class StoreIdAliasCallback implements UTrack.ICallBack {
    final UserLoginBaseActivity activity;

    StoreIdAliasCallback(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean success, String message) {
        LogUtils.logDebug(this.activity.logTag, "STORE_ID" + success + "---,----" + message);
    }
}
