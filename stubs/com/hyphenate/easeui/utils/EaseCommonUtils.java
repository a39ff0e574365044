// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The text of a text message, else a label of its kind; never null. */
    public static String getMessageDigest(EMMessage message, Context context) {
        // The context is ignored and the labels are fixed strings, unlike EaseUI, which reads them
        // from its string resources through the context.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return message.getBody() instanceof EMCmdMessageBody ? ((EMCmdMessageBody) message.getBody()).action() : "";
        }
    }

    /** 2 is a group chat, 3 a chat room, anything else a one-to-one chat. */
    public static EMConversationType getConversationType(int chatType) {
        if (chatType == 2) {
            return EMConversationType.GroupChat;
        }
        if (chatType == 3) {
            return EMConversationType.ChatRoom;
        }
        return EMConversationType.Chat;
    }
}
