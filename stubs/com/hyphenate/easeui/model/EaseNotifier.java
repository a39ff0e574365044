// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;

/** Posts a notification for a new message from what the provider gives. */
public class EaseNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat";

    private final Context appContext;
    private EaseNotificationInfoProvider provider;

    public interface EaseNotificationInfoProvider {
        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(EMMessage message);
    }

    public EaseNotifier(Context appContext) {
        this.appContext = appContext;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    public synchronized void onNewMsg(EMMessage message) {
        if (provider == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String displayed = provider.getDisplayedText(message);
        // Always asks for one sender and one message; EaseUI passes the counts of distinct senders
        // and of messages notified so far.
        String latest = provider.getLatestText(message, 1, 1);
        PendingIntent intent = PendingIntent.getActivity(appContext, NOTIFY_ID, provider.getLaunchIntent(message),
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(provider.getSmallIcon(message))
                .setContentTitle(provider.getTitle(message))
                .setContentText(latest != null ? latest : displayed)
                .setTicker(displayed)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(intent);
        // No sound or vibration here; EaseUI's notifier also vibrates and plays a tone for new
        // messages.
        manager.notify(NOTIFY_ID, builder.build());
    }
}
