// Stand-in for the Umeng push SDK, which can't be had here: message statistics. Clicks are recorded by id.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }

    private static final UTrack instance = new UTrack();

    private final List<String> clicked = new ArrayList<>();

    public static UTrack getInstance(Context context) {
        return instance;
    }

    public synchronized void trackMsgClick(UMessage message) {
        clicked.add(message.msg_id);
    }

    /** The ids of the messages whose click was recorded, oldest first. */
    public synchronized List<String> getClickedMessageIds() {
        return new ArrayList<>(clicked);
    }
}
