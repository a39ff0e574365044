/*
 * Robolectric tests for push messages as the push intent service receives them. A push is given as
 * a JSON body with a msg_id and an extra object; the service stores it as a MessageBox, raises the
 * merchant push counter for type 1, posts a notification and broadcasts a message-change action.
 * The push screens then read the store by type, newest first, and reload when a new push arrives.
 * Each delivery idles the main looper for one second, so work posted with a delay has run before
 * the assertions.
 */
package com.caldelor.merchant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushMemberActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushMerchantActivity_;
import com.caldelor.merchant.presentation.view.activities.push.PushRecordActivity_;
import com.caldelor.merchant.util.PreferenceStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the push body with type, title, content and messageUrl in extra, where content and
     * messageUrl end in the id, then runs one start command of the service.
     */
    private static void deliver(String id, String type, String title) throws Exception {
        JSONObject extra = new JSONObject().put("type", type).put("title", title)
                .put("content", "content " + id).put("messageUrl", "http://x/" + id);
        Intent intent = new Intent().putExtra("body",
                new JSONObject().put("msg_id", id).put("extra", extra).toString());
        Robolectric.buildService(MyPushIntentService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Writes a message straight to the store with the given type, title and time, bypassing the
     * service, so neither the counter nor the notifications change.
     */
    private void store(String type, String title, long time) {
        MessageBox box = new MessageBox(null, 0, title, null, "s", null, null, String.valueOf(time),
                null, null, type, false, new Date(time));
        MessageStore.insertMessage(app, box);
    }

    @Test
    public void aPushIsStoredCountedNotifiedAndBroadcast() throws Exception {
        deliver("m1", "1", "新品到店");

        MessageBox box = MessageStore.getLatestMessage(app, "1");
        assertEquals("新品到店", box.getTitle());
        // The push content ends up in the sender field and the messageUrl in extra.
        assertEquals("content m1", box.getSender());
        assertEquals("http://x/m1", box.getExtra());
        assertEquals(1, PreferenceStore.getInt(app, "PUSH_MERCHANT_COUNT", 0));
        ShadowNotificationManager nm = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, nm.size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("新品到店", n.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens the main activity.
        assertEquals(MainActivity_.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("com.caldelor.merchant.action.MESSAGE_CHANGE",
                shadowOf(app).getBroadcastIntents().get(0).getAction());

        // A type that is not a number counts nowhere, but the push is still stored and shown.
        deliver("m2", "x", "other");
        assertEquals("other", MessageStore.getLatestMessage(app, "x").getTitle());
        // The counter stays at 1 from the first push, while a second notification is still posted.
        assertEquals(1, PreferenceStore.getInt(app, "PUSH_MERCHANT_COUNT", 0));
        assertEquals(2, nm.size());
    }

    @Test
    public void pushScreensListTheirTypeNewestFirstAndReloadOnANewPush() throws Exception {
        long now = System.currentTimeMillis();
        store("1", "older", now - 60000);
        store("1", "newer", now - 1000);
        store("3", "member", now - 1000);
        // The stored counter of 2 must be reset to 0 once the merchant push screen opens.
        PreferenceStore.putInt(app, "PUSH_MERCHANT_COUNT", 2);

        PushRecordActivity_ record = Robolectric.buildActivity(PushRecordActivity_.class).setup().get();
        assertEquals(View.VISIBLE, record.findViewById(R.id.relayout_push_no_data).getVisibility());
        // Starting the merchant screen from the record screen is only captured here; the captured
        // intent is what the screen is built from below.
        PushMerchantActivity_.builder(record).start();
        Intent next = shadowOf(record).getNextStartedActivity();
        record.findViewById(R.id.iv_bar_back).performClick();
        assertTrue(record.isFinishing());

        PushMerchantActivity_ merchant = Robolectric.buildActivity(PushMerchantActivity_.class, next).setup().get();
        ListView list = merchant.findViewById(R.id.lv_push_merchant);
        shadowOf(list).populateItems();
        // The merchant screen lists only type 1, so 2 of the 3 stored rows, with the newer one
        // first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("newer", ((TextView) list.getChildAt(0).findViewById(R.id.image_title)).getText().toString());
        assertEquals(0, PreferenceStore.getInt(app, "PUSH_MERCHANT_COUNT", -1));

        deliver("m3", "1", "newest");
        // A type 1 push arriving while the screen is open reloads the list, which grows from 2 to
        // 3 with the new message on top.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("newest", ((MessageBox) list.getAdapter().getItem(0)).getTitle());

        PushMemberActivity_ member = Robolectric.buildActivity(PushMemberActivity_.class).setup().get();
        // The member screen lists only type 3, which is the single member row.
        assertEquals(1, ((ListView) member.findViewById(R.id.lv_push_member)).getAdapter().getCount());
    }
}
