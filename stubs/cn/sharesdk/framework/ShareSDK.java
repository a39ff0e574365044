// Stand-in for ShareSDK, which can't be had here. There is no WeChat to reach: a share is kept here as the
// last one made, so a run can see what would have been sent.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;
    private static Platform.ShareParams lastShare;

    public static synchronized void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    public static synchronized void recordShare(Platform.ShareParams params) {
        lastShare = params;
    }

    /** The params of the last share, or null. */
    public static synchronized Platform.ShareParams getLastShare() {
        return lastShare;
    }
}
