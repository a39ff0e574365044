/*
 * Adjusts share parameters just before a one-key share is sent, replacing the title with the
 * stored one only when the target platform is WechatMoments.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareTitleCustomizer
    implements cn.sharesdk.onekeyshare.ShareContentCustomizeCallback {

    final MyQrActivity activity;
    final String title;

    ShareTitleCustomizer(MyQrActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        // Calling equals on the constant keeps a null platform name from throwing, and other
        // platforms keep their parameters as they are.
        if (WechatMoments.NAME.equals(platform.getName())) {
            shareParams.setTitle(title);
        }
    }

}
