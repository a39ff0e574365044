/*
 * Receives the result of adding the COMPANY_ID push alias in registerPushAliases and only writes
 * the success flag and message to the debug log under the login activity's tag.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import com.caldelor.merchant.util.LogUtils;
import com.umeng.message.UTrack;

class CompanyIdAliasCallback implements UTrack.ICallBack {
    final UserLoginBaseActivity activity;

    CompanyIdAliasCallback(UserLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean success, String message) {
        LogUtils.logDebug(this.activity.logTag, "COMPANY_ID" + success + "---,----" + message);
    }
}
