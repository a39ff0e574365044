// Stand-in for ShareSDK's WeChat callback activity, which can't be had here. A request from WeChat arrives
// as the start intent: extra "wx_command" ("get" or "show"), with the message's "wx_title",
// "wx_description" and "wx_ext_info" (an app-extend object); it goes to the matching method, then the
// activity closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        String command = intent == null ? null : intent.getStringExtra("wx_command");
        if (command == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = intent.getStringExtra("wx_title");
        msg.description = intent.getStringExtra("wx_description");
        if (intent.hasExtra("wx_ext_info")) {
            msg.mediaObject = new WXAppExtendObject(intent.getStringExtra("wx_ext_info"));
        }
        if ("get".equals(command)) {
            onGetMessageFromWXReq(msg);
        } else if ("show".equals(command)) {
            onShowMessageFromWXReq(msg);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
