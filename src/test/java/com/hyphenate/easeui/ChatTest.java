/*
 * Checks the chat layer under Robolectric against the in-memory Hyphenate client: each test hands
 * messages in through EMChatManager.deliverMessage or deliverMessages, as the chat server would,
 * then reads what ChatHelper and the chat, contact and context-menu activities made of them.
 * Messages come from incoming(), whose optional msgtype JSON carries sender details (formation) or
 * an order or goods card (track). Every test starts from the login in initChat, which blocks until
 * the client's background login thread answers. Results are read back from the CHAT_MESSAGE
 * database, the shadow notification manager and list adapters, with find and findText walking view
 * trees.
 */
package com.hyphenate.easeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.activities.usercenter.UserCenterServer;
import com.caldelor.merchant.presentation.view.fragments.MessageTabTest;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.ui.ContactListActivity;
import com.hyphenate.easeui.ui.ContextMenuActivity;
import com.hyphenate.easeui.widget.EaseContactList;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.widget.chatrow.GoodsChatRow;
import com.hyphenate.easeui.widget.chatrow.TrackChatRow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTest {
    /**
     * The application of the running test, set afresh in initChat; ChatHelper is initialised with
     * it, and the databases and system services below are opened through it.
     */
    private Application app;

    @Before
    public void initChat() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ChatHelper.getInstance().init(app);
        // Login answers on EMClient's own worker thread, so the latch carries the result back to
        // the test thread; an error never counts it down, which ends in a failed assertion after
        // five seconds rather than a hang.
        final CountDownLatch done = new CountDownLatch(1);
        ChatHelper.getInstance().login("staff1", "pw", new EMCallBack() {
            @Override public void onSuccess() { done.countDown(); }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Builds a text message as received from the given sender, whose case is kept because
     * deliverMessage lowercases it ("Member1" becomes conversation "member1"). A non-null msgtype
     * is parsed by org.json, whose lenient reader accepts the unquoted keys and single-quoted
     * strings used here, and is attached as the "msgtype" attribute; null leaves the message
     * without one.
     */
    static EMMessage incoming(String from, String text, String msgtype) throws Exception {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        if (msgtype != null) {
            message.setAttribute("msgtype", new JSONObject(msgtype));
        }
        return message;
    }

    @Test
    public void incomingMessageInTheBackgroundNotifiesAndSavesTheSender() throws Exception {
        // The sender is given as Member1 and lowercased on delivery, so the conversation, the
        // notification text and the database row are all checked under member1. Listeners run on
        // this thread, so all of it is in place when deliverMessage returns.
        EMClient.getInstance().chatManager().deliverMessage(
                incoming("Member1", "hello", "{formation:{memeberName:'Ann',memeberIcon:'http://img/a.png'}}"));

        assertEquals(1, EMClient.getInstance().chatManager().getConversation("member1").getUnreadMsgCount());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The notification shows the lowercased sender, then a colon, then the text.
        assertEquals("member1: hello", notification.extras.getString(Notification.EXTRA_TEXT));
        Cursor row = new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getReadableDatabase()
                .rawQuery("select name, headimg from chatermessage where im = ?", new String[]{"member1"});
        assertTrue(row.moveToNext());
        assertEquals("Ann", row.getString(0));
        assertEquals("http://img/a.png", row.getString(1));
    }

    @Test
    public void messagesArrivingTogetherAreSavedEachWithItsOwnSenderAndPassedOnOnce() throws Exception {
        // Records the size of each batch passed on; [2] means one call carrying both messages, not
        // two calls of one.
        final List<Integer> batches = new ArrayList<>();
        ChatHelper.NewMessageListener listener = new ChatHelper.NewMessageListener() {
            @Override public void onNewMesssageComing(List<EMMessage> messages) { batches.add(messages.size()); }
        };
        ChatHelper.getInstance().addNewMessageListener(listener);
        try {
            EMClient.getInstance().chatManager().deliverMessages(Arrays.asList(
                    incoming("member7", "hi", "{formation:{memeberName:'Dora',memeberIcon:'http://img/d.png'}}"),
                    incoming("member8", "hi", null)));
        } finally {
            // ChatHelper is a singleton, so the listener is removed in finally to keep it from
            // seeing the messages of later tests.
            ChatHelper.getInstance().removeNewMessageListener(listener);
        }
        assertEquals(Arrays.asList(2), batches);
        // member8 came with no msgtype, so its row is expected with empty name and headimg rather
        // than nulls or no row.
        Cursor row = new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getReadableDatabase()
                .rawQuery("select name, headimg from chatermessage where im = ?", new String[]{"member8"});
        assertTrue(row.moveToNext());
        assertEquals("", row.getString(0));
        assertEquals("", row.getString(1));
    }

    @Test
    public void chatLoginWithoutNetworkReportsTheFailure() {
        // With no active network the device looks offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final List<Integer> errors = new ArrayList<>();
        ChatHelper.getInstance().login("staff1", "pw", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { errors.add(code); }
            @Override public void onProgress(int progress, String status) { }
        });
        // The count is read as soon as login returns, without waiting, so the failure has to be
        // reported on the calling thread; EMClient's own login answers later on its worker thread
        // and never looks at the network.
        assertEquals(1, errors.size());
    }

    @Test
    public void chatShowsTheConversationSendsRepliesAndDeletesThroughTheMenu() throws Exception {
        // A plain message and an order card are stored before the chat opens.
        EMClient.getInstance().chatManager().deliverMessage(incoming("member2", "hi", null));
        EMClient.getInstance().chatManager().deliverMessage(incoming("member2", "order", "{track:{orderNo:'7',state:'2'}}"));
        // The userId is given in mixed case, while the assertions below read the conversation as
        // member2.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("userId", "Member2").putExtra("chatername", "Bob")).setup().get();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("member2");
        // Opening the chat marks the conversation read.
        assertEquals(0, conversation.getUnreadMsgCount());
        // the stored order message is dropped on opening
        assertEquals(1, conversation.getAllMsgCount());
        View root = activity.findViewById(R.id.container);
        ListView list = find(root, ListView.class);
        // Row 0 is the plain hi; find takes the first TextView in the row.
        assertEquals("hi", find(list.getAdapter().getView(0, null, list), TextView.class).getText().toString());

        find(root, android.widget.EditText.class).setText("hello Bob");
        // The send button is found by its label text.
        findText(root, "发送").performClick();
        assertEquals("hello Bob", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        // SUCCESS because initChat logged in; EMChatManager.sendMessage gives FAIL when no one is
        // logged in.
        assertEquals(EMMessage.Status.SUCCESS, conversation.getLastMessage().status());
        // Two rows: hi and the reply.
        assertEquals(2, list.getAdapter().getCount());

        // an order arriving while the chat is open shows as an order row
        EMClient.getInstance().chatManager().deliverMessage(incoming("member2", "order", "{track:{orderNo:'8',state:'2',num:'3'}}"));
        // Runs what was posted to the main looper after the delivery, so the new row is in the
        // adapter before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 follows hi and the reply.
        View orderRow = list.getAdapter().getView(2, null, list);
        assertTrue(orderRow instanceof TrackChatRow);
        // The label expected for state '2'.
        assertEquals("待发货", ((TextView) orderRow.findViewById(R.id.order_state)).getText().toString());

        // long press, then delete in the menu
        list.getAdapter().getView(0, null, list).performLongClick();
        // The long press on row 0 (hi) starts the context menu for a result; the menu is then
        // built from that very intent, so it sees the same extras.
        Intent menu = shadowOf(activity).getNextStartedActivityForResult().intent;
        ContextMenuActivity menuActivity = Robolectric.buildActivity(ContextMenuActivity.class, menu).setup().get();
        menuActivity.findViewById(R.id.delete).performClick();
        assertEquals(ContextMenuActivity.RESULT_CODE_DELETE, shadowOf(menuActivity).getResultCode());
        // Robolectric does not route results between activities, so the delete result is fed back
        // to the chat by hand.
        shadowOf(activity).receiveResult(menu, ContextMenuActivity.RESULT_CODE_DELETE, null);
        // Three messages (hi, the reply, order 8) less the deleted hi leave two, with hello Bob
        // now first.
        assertEquals(2, conversation.getAllMsgCount());
        assertEquals("hello Bob", find(list.getAdapter().getView(0, null, list), TextView.class).getText().toString());

        // Back from the chat is expected to finish it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recentContactsListTheChatsAndOpenOne() throws Exception {
        EMClient.getInstance().chatManager().deliverMessage(incoming("member4", "hi", null));
        // The controller is kept so the activity can be taken through the rest of its lifecycle at
        // the end.
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
        ContactListActivity activity = controller.get();
        ListView list = ((EaseContactList) activity.findViewById(R.id.contact_list)).getListView();
        // One conversation so far, member4's.
        assertEquals(1, list.getAdapter().getCount());
        EMClient.getInstance().chatManager().deliverMessage(incoming("member5", "hi", null));
        // The list refreshes through the main looper, so it is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is expected to be member5's chat; the click starts ChatActivity with its
        // userId.
        list.performItemClick(null, 1, 1);
        assertEquals("member5", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));

        // closed, the list no longer follows new messages
        controller.pause().stop().destroy();
        // After destroy the activity must have let go of its message listener: member6 is
        // delivered and the looper idled, yet the count stays at 2.
        EMClient.getInstance().chatManager().deliverMessage(incoming("member6", "hi", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
    }

    /**
     * Runs with ZnkeApplication as the application instead of the plain one, so its startup takes
     * part and the main screen can be opened.
     */
    @Test
    @Config(application = ZnkeApplication.class)
    public void chatOpenedFromANotificationOrTheContactsKeepsTheStoredName() throws Exception {
        // A name is stored for kefu001 ahead of its message, which carries no msgtype.
        new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getWritableDatabase()
                .execSQL("insert into chatermessage (im,name) values(?,?)", new Object[]{"kefu001", "平台客服"});
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Intent> opened = new java.util.ArrayList<>();
        // Carl comes with a name but no icon.
        EMClient.getInstance().chatManager().deliverMessage(incoming("member4", "hi", "{formation:{memeberName:'Carl'}}"));
        // The intent each notification would open is collected, with the one the contact list
        // starts, so ChatActivity is opened once by each route.
        opened.add(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        EMClient.getInstance().chatManager().deliverMessage(incoming("kefu001", "service hi", null));
        opened.add(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        ((EaseContactList) contacts.findViewById(R.id.contact_list)).getListView().performItemClick(null, 0, 0);
        opened.add(shadowOf(contacts).getNextStartedActivity());
        // Position 0 of the contacts is expected to be member4.
        assertEquals("member4", opened.get(2).getStringExtra("userId"));
        // Each opening runs through to resume; the check below is that none of them overwrote
        // member4's stored name.
        for (Intent intent : opened) {
            Robolectric.buildActivity(ChatActivity.class, intent).setup();
        }

        Cursor row = new DatabaseHelper(app, "CHAT_MESSAGE", null, 1).getReadableDatabase()
                .rawQuery("select name from chatermessage where im = ?", new String[]{"member4"});
        assertTrue(row.moveToNext());
        assertEquals("Carl", row.getString(0));
        // Opens the main screen on its message tab; its service entry must open the kefu001 chat.
        MainActivity_ main = MessageTabTest.openMessageTab();
        main.findViewById(R.id.ease_im_service_message).performClick();
        assertEquals("kefu001", shadowOf(main).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void orderAndGoodsRowsShowTheirPicturesFromTheServer() throws Exception {
        // Starts the server the picture URL points at; the merchant.api.host property read below
        // is cleared in finally.
        UserCenterServer.start("1001");
        try {
            String picture = System.getProperty("merchant.api.host") + "/img/goods.png";
            // The chat opens before the messages arrive, so both rows come from live delivery.
            ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                    new Intent(app, ChatActivity.class).putExtra("userId", "member6")).setup().get();
            // Both carry a track object with the same picture; the one with orderNo is expected as
            // an order row, the one with desc as a goods row.
            EMClient.getInstance().chatManager().deliverMessage(incoming("member6", "order", "{track:{orderNo:'9',img_url:'" + picture + "'}}"));
            EMClient.getInstance().chatManager().deliverMessage(incoming("member6", "goods", "{track:{desc:'Tea',img_url:'" + picture + "'}}"));
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = find(activity.findViewById(R.id.container), ListView.class);
            View order = list.getAdapter().getView(0, null, list);
            View goods = list.getAdapter().getView(1, null, list);
            assertTrue(order instanceof TrackChatRow);
            assertTrue(goods instanceof GoodsChatRow);
            // ImageLoader hands its pictures out 100 ms after they arrive.
            UserCenterServer.waitFor(() -> {
                // Each poll moves the main looper's clock on by 100 ms so delayed image posts run;
                // the wait ends once both rows show a drawable.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return ((ImageView) order.findViewById(R.id.img_image)).getDrawable() != null
                        && ((ImageView) goods.findViewById(R.id.img_image)).getDrawable() != null;
            });
        } finally {
            // Stops the server and clears both properties so later tests don't pick up this
            // server's host.
            StubServer.stop();
            System.clearProperty("merchant.api.host");
            System.clearProperty("merchant.update.url");
        }
    }

    /**
     * Depth-first, pre-order search: returns the view itself when it matches, otherwise the first
     * match among its descendants in child order, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Android's text search matches views whose text contains the given string, ignoring case; the
     * first is returned, and no match throws IndexOutOfBoundsException instead of giving null.
     */
    static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
