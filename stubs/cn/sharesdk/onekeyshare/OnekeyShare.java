// Stand-in for ShareSDK's one-key share, which can't be had here. It keeps what is set; show() shares to
// WeChat Moments (the one platform the app customizes): the customize callback adjusts the params, the share
// is recorded in ShareSDK, then the result goes to the PlatformActionListener on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private boolean silent;
    private boolean dialogMode;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setDialogMode() {
        dialogMode = true;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.set("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.set("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.set("url", url);
    }

    public void setSite(String site) {
        params.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.set("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Shares at once to WeChat Moments with no platform list shown and always ends in onComplete;
     * the library's show opens a share menu for the user to pick from, and reports onError or
     * onCancel when a share fails or is dropped.
     */
    public void show(Context context) {
        final Platform platform = new WechatMoments(context);
        final Platform.ShareParams shared = new Platform.ShareParams();
        for (java.util.Map.Entry<String, Object> e : params.toMap().entrySet()) {
            shared.set(e.getKey(), e.getValue());
        }
        shared.set("silent", silent);
        shared.set("dialogMode", dialogMode);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, shared);
        }
        ShareSDK.recordShare(shared);
        if (callback != null) {
            final PlatformActionListener listener = callback;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, Platform.ACTION_SHARE, shared.toMap());
                }
            });
        }
    }
}
