/*
 * Receives the outcome of a ShareSDK share and writes one debug line under MyQrActivity.LOG_TAG
 * for success, failure or cancellation. It takes no other action on the result.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import cn.sharesdk.framework.Platform;

import com.caldelor.merchant.util.LogUtils;

import java.util.HashMap;

class ShareResultListener
    implements cn.sharesdk.framework.PlatformActionListener {

    final MyQrActivity activity;

    ShareResultListener(MyQrActivity activity) {
        this.activity = activity;
    }

    /**
     * The platform, the action code and the result map are ignored; only the fact that sharing
     * finished is logged.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //分享成功的回调，该回调在分享完成后被回调，
        LogUtils.logDebug(MyQrActivity.LOG_TAG, "我分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //分享失败的回调，该回调在分享发生错误时被回调
        LogUtils.logDebug(MyQrActivity.LOG_TAG, "我分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //分享取消的回调，该回调在分享被取消被回调。
        LogUtils.logDebug(MyQrActivity.LOG_TAG, "我分享取消了");
    }

}
