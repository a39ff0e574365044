/*
 * Robolectric tests for the message tab of the main screen. Each test seeds chat state, either as
 * rows in the chatermessage table or as received messages handed to the chat SDK, then opens the
 * tab through the bottom bar and checks the service row, the push row and the conversation list.
 * The looper is idled after each delivery or tap so that work posted to the main thread has run
 * before the assertions. The static helpers are package-visible so other tests in this package can
 * open the tab and find its fragment the same way.
 */
package com.caldelor.merchant.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer;
import com.caldelor.merchant.util.PreferenceStore;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.widget.EaseConversationList;

import org.json.JSONObject;
import stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Builds an incoming text message from the given sender and hands it to the chat manager as if
     * it had just arrived. When msgtype is non-null it must be valid JSON, or the JSONObject
     * constructor throws; a null msgtype leaves the message as a plain chat.
     */
    static void deliver(String from, String text, String msgtype, long time) throws Exception {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        if (msgtype != null) {
            // A msgtype carrying track.orderNo marks the message as an order message, which the
            // tab is expected to keep out of the conversation list.
            message.setAttribute("msgtype", new JSONObject(msgtype));
        }
        EMClient.getInstance().chatManager().deliverMessage(message);
        // The time is set on the same message object after delivery. The tests choose these times
        // to fix the newest-first order, so 4000 ranks above 1000.
        message.setMsgTime(time);
    }

    /**
     * Builds and starts the main activity, then clicks every bottom-bar child whose views contain
     * the message tab's label. It returns only after the main looper is idle, so the fragment that
     * the tab shows is already attached.
     */
    public static MainActivity_ openMessageTab() {
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.bottom_bar_rGroup);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            tab.findViewsWithText(found, activity.getString(R.string.tab_message), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                tab.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A fake delete menu item whose menu info gives only a list position; the target view and the
     * id are null and 0, so the fragment can work from the position alone.
     */
    static RoboMenuItem deleteAt(int position) {
        return new RoboMenuItem(R.id.delete_message) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, 0);
            }
        };
    }

    /**
     * Returns the last MessageFragment that the support fragment manager holds, or null if the tab
     * has not added one.
     */
    static MessageFragment messageFragment(MainActivity_ activity) {
        MessageFragment fragment = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                fragment = (MessageFragment) f;
            }
        }
        return fragment;
    }

    @Test
    public void theServiceRowStillFollowsItsChatAfterTheTabsViewWasMadeAgain() throws Exception {
        // The service chat id is stored under the service name before the activity starts, so the
        // tab can find the service row without asking the server.
        Application app = RuntimeEnvironment.getApplication();
        new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getWritableDatabase()
                .execSQL("insert into chatermessage (im,name) values(?,?)", new Object[]{"kefu001", "平台客服"});
        MainActivity_ activity = openMessageTab();
        MessageFragment fragment = messageFragment(activity);
        // Detaching and attaching with commitNow tears down and rebuilds the fragment's view at
        // once; the delivery below then checks that the rebuilt view still receives the service
        // chat's messages.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        deliver("kefu001", "service hi", null, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("service hi", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void serviceIdComesFromTheServerWhenNotStoredAndTheServiceRowOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored for the service name here, so the id must come from the stub server
        // that this call starts for user 1001.
        UserCenterServer.start("1001");
        try {
            MainActivity_ activity = openMessageTab();
            // A one-element array lets the polling lambda hand its cursor out; waitFor repeats the
            // query until a row with the service name exists.
            Cursor[] row = new Cursor[1];
            UserCenterServer.waitFor(() -> (row[0] = new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getReadableDatabase()
                    .rawQuery("select im from chatermessage where name = ?", new String[]{"平台客服"})).moveToNext());
            assertEquals("kefu001", row[0].getString(0));

            // Tapping the service row must open the chat for the id that was fetched, passed in
            // the userId extra.
            activity.findViewById(R.id.ease_im_service_message).performClick();
            assertEquals("kefu001", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
        } finally {
            // Stops the server and clears both system properties even when an assertion fails, so
            // the next test starts without them.
            StubServer.stop();
            System.clearProperty("merchant.api.host");
            System.clearProperty("merchant.update.url");
        }
    }

    @Test
    public void tabShowsServiceAndPushRowsAndMemberChatsNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getWritableDatabase()
                .execSQL("insert into chatermessage (im,name) values(?,?)", new Object[]{"kefu001", "平台客服"});
        MessageStore.insertMessage(app, new MessageBox(null, 0, "t", null, "Shop A", null, null,
                String.valueOf(System.currentTimeMillis()), null, null, "1", false, new Date()));
        // A stored push count of 12 is expected to show on the badge as 9+.
        PreferenceStore.putInt(app, "PUSH_MERCHANT_COUNT", 12);
        deliver("member1", "first", null, 1000);
        deliver("kefu001", "service hi", null, 2000);
        // member3's only message is an order message, so member3 must not get a row.
        deliver("member3", "order", "{track:{orderNo:'1'}}", 3000);

        MainActivity_ activity = openMessageTab();
        // a member's message arriving while the tab shows, and two order messages that stay unlisted
        deliver("member2", "second", null, 4000);
        deliver("member4", "order", "{track:{orderNo:'2'}}", 4100);
        deliver("member4", "order", "{track:{orderNo:'3'}}", 4200);
        shadowOf(Looper.getMainLooper()).idle();

        EaseConversationList list = (EaseConversationList) activity.findViewById(R.id.conversation_list);
        // the header, then member2 and member1: no service chat, no order-only chats
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("member2", list.getItem(0).getUserName());
        assertEquals("member1", list.getItem(1).getUserName());
        assertEquals("service hi", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        // The service row counts one unread message, the single one delivered from kefu001.
        assertEquals("1", ((TextView) activity.findViewById(R.id.ease_im_service_unread_msg_number)).getText().toString());
        assertEquals("Shop A", ((TextView) activity.findViewById(R.id.ease_im_merchant_name)).getText().toString());
        assertEquals("9+", ((TextView) activity.findViewById(R.id.ease_im_merchant_message_admin_badge)).getText().toString());

        // a tap opens that chat
        list.performItemClick(null, 1, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("member2", chat.getStringExtra("userId"));

        // the context menu deletes a conversation; on the header's rows it deletes none
        MessageFragment fragment = messageFragment(activity);
        // Position 0 is the header, so this delete leaves the list alone; position 1 then removes
        // member2, and the count falls from 3 to 2 with member1 first.
        fragment.onContextItemSelected(deleteAt(0));
        fragment.onContextItemSelected(deleteAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("member1", list.getItem(0).getUserName());
    }
}
