/*
 * Receives the result of the EMP_ID alias that registerPushAliases adds with the user's id, and
 * only logs success and message at debug level, so a failure changes nothing else.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.caldelor.merchant.util.LogUtils;
import com.umeng.message.UTrack;

class EmpIdAliasCallback implements UTrack.ICallBack {
    final UserLoginBaseActivity activity;

    EmpIdAliasCallback(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean success, String message) {
        LogUtils.logDebug(activity.logTag, "EMP_ID---" + success + "---,----" + message);
    }
}
