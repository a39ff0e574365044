/*
 * Receives Umeng custom push messages and turns each one into a stored MessageBox plus a system
 * notification. onMessage parses the "body" JSON and copies known extra keys onto the box. It then
 * stamps the box as unread with the current time, bumps a per-type counter, inserts the box
 * through MessageStore and broadcasts a change action. Last, it records a click with UTrack and
 * posts the notification. The per-type counters and the next notification ID live in
 * PreferenceStore under fixed keys. Any exception is logged and the remaining steps are skipped.
 */
package com.caldelor.merchant.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    
    private static final String TAG = MyPushIntentService.class.getName();    
    
    @Override
    public void onMessage(Context context, Intent intent) {
        
        try {
            // A missing or non-JSON body throws here and is caught at the bottom, so nothing is
            // stored or shown.
            String message = intent.getStringExtra("body");
            JSONObject jsonMsg = new JSONObject(message); 
            UMessage msg = new UMessage(jsonMsg);
            
            MessageBox box = new MessageBox();
            
            // Without an "extra" object the box keeps no title, text or type. The notification
            // then has empty text, and the type parse below fails, so nothing is counted.
            if (msg.getRaw().has("extra")) {
                
                // Keys map as pic to label, content to sender, messageUrl to extra, title to title
                // and type to remark. Any other key is ignored, and entry order does not matter
                // because each key sets its own field.
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    
                    if ("pic".equals(entry.getKey())) {
                        box.setLabel(entry.getValue());
                        
                    } else if ("content".equals(entry.getKey())) {
                        box.setSender(msg.extra.get("content"));
                        
                    } else if ("messageUrl".equals(entry.getKey())) {
                        box.setExtra(msg.extra.get("messageUrl"));
                    
                    } else if ("title".equals(entry.getKey())) {
                        box.setTitle(msg.extra.get("title"));
                    
                    } else if ("type".equals(entry.getKey())) {
                        box.setRemark(msg.extra.get("type"));
                    }
                }
            }
            
            // Every stored message starts unread with status 0. The Umeng message id goes into
            // icon and the receipt time in milliseconds goes into url as text.
            box.setStatus(0);
            box.setIcon(msg.msg_id);
            box.setRead(false);
            box.setUrl(String.valueOf(System.currentTimeMillis()));
            box.setCreatedTime(new Date(System.currentTimeMillis()));
            
            try {
                // A type of "3", for example, raises PUSH_MEMBER_COUNT by one.
                countPushType(this, Integer.parseInt(box.getRemark()));
            } catch (NumberFormatException e) {
                // 没有类型或类型不是数字时不计数，消息照常保存和通知
            }
            // Inserting before the broadcast means receivers of MESSAGE_CHANGE can already read
            // the new row.
            MessageStore.insertMessage(this, box);
            sendMessageChangedBroadcast();
            // 自定义消息的点击统计
            UTrack.getInstance(context).trackMsgClick(msg);
            showPushNotification(this, box);
            
            LogUtils.logDebug(TAG, "message="+message);
            
        } catch (Exception e) {
            LogUtils.logDebug(TAG, e.getMessage());
        }
    }
    
    private void sendMessageChangedBroadcast() {
        
        Intent intent = new Intent();
        intent.setAction("com.caldelor.merchant.action.MESSAGE_CHANGE");
        sendBroadcast(intent);
    }
    
    private void showPushNotification(Context context, MessageBox box) {
        
        // Each push gets its own notification ID, so new ones do not replace earlier ones. If
        // PUSH_COUNT is 4, this notification uses ID 4 and 5 is stored for the next push.
        int notifiId = PreferenceStore.getInt(context, "PUSH_COUNT", 0);
        
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                2130903040);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
            .setSmallIcon(2130837799)
            .setLargeIcon(bmp)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(box.getTitle())
            .setContentText(box.getSender());
        
        NotificationManager nm = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        
        Intent intent = new Intent();
        intent.setClass(this, MainActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // Request code 0 with FLAG_UPDATE_CURRENT gives every push notification the same
        // PendingIntent, which opens MainActivity_ in a new task.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        builder.setContentIntent(contentIntent);
        
        nm.notify(notifiId, builder.build());
        
        PreferenceStore.putInt(context, "PUSH_COUNT", notifiId+1);
    }
    
    private void countPushType(Context context, int type) {
        
        // Only types 1, 2 and 3 have counters; any other number changes nothing.
        switch(type) {
        case 1:
            int mCount = PreferenceStore.getInt(context, 
                    "PUSH_MERCHANT_COUNT", 0);
            PreferenceStore.putInt(context, "PUSH_MERCHANT_COUNT", 
                    mCount+1);
            break;
        case 2:
            int fCount = PreferenceStore.getInt(context, 
                    "PUSH_FOLLOW_RECORD", 0);
            PreferenceStore.putInt(context, "PUSH_FOLLOW_RECORD", 
                    fCount+1);
            break;
        case 3:
            int memberCount = PreferenceStore.getInt(context, 
                    "PUSH_MEMBER_COUNT", 0);
            PreferenceStore.putInt(context, "PUSH_MEMBER_COUNT", 
                    memberCount+1);
            break;
        }
    }
}
