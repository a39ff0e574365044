/*
 * Runs the message tab: a header holds three push-message rows (types "1", "2" and "3" from
 * MessageStore) and a platform service chat row, and below it sits a sorted list of chat
 * conversations from the EMClient chat SDK. onCreate looks up the service account's im id in a
 * local SQLite table; if no row is there it asks the presenter, and showService stores the answer.
 * initViews binds the header and list, and setUpView fills the list and registers the SDK
 * listeners and the push broadcast receiver, which onDestroy removes again. Refreshes go through
 * scheduleRefresh, which merges bursts into one queued handler message. The cursor field is
 * shared: onCreate opens it, refreshLastMessage reopens it and onDestroyView closes it.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.presentation.model.IMZnkeServiceDto;
import com.caldelor.merchant.presentation.presenter.im.IMServicePresenter;
import com.caldelor.merchant.presentation.presenter.im.IMServicePresenterImpl;
import com.caldelor.merchant.presentation.presenter.im.IMServiceView;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.TimeFormatter;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatHelper;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.PublicVariableName;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageFragment extends EaseBaseFragment implements IMServiceView {

    protected static final String TAG = LogUtils.getClassName(MessageFragment.class, true);

    /**
     * Created in onCreate; loadService is only called when the local table has no service row, and
     * its answer comes back through showService.
     */
    private IMServicePresenter presenter;
    /**
     * Opened readable in onCreate but also used for the insert in showService; loadConversations
     * reassigns it together with dbHelper.
     */
    SQLiteDatabase msgDatabase;
    DatabaseHelper dbHelper;

    /**
     * Latest push message of each type; a null record leaves that row's texts and badge as they
     * were.
     */
    private MessageBox merchantRecord;
    private MessageBox followRecord;
    private MessageBox memberRecord;

    /**
     * Holds the record's getUrl() value, which refreshPushCounts parses with Long.parseLong, so a
     * non-numeric value throws NumberFormatException there.
     */
    private String merchantTimestamp;
    private String merchantName;
    private String followTimestamp;
    private String followName;
    private String memberTimestamp;
    private String memberName;

	/**
	 * Static im id of the service account, shared by all instances; loadConversations leaves the
	 * conversation with this user name out of the list because the header row shows it.
	 */
	public static String currentChatName;

    /**
     * Result of the service-row query; must stay open between onCreate and refreshLastMessage,
     * which closes it before requerying.
     */
    Cursor cursor;

    private List<IMZnkeServiceDto> serviceImList = new ArrayList<>();

    /**
     * The list handed to conversationList.init in setUpView.
     */
    protected List<EMConversation> conversations = new ArrayList<>();

    /**
     * Bound and cleared by the subclass; must be set before initViews runs, since initViews
     * attaches a click listener to it.
     */
    RelativeLayout chatLayout;


    // ------------ header view ------------ //

    protected View headerView;

    protected TextView merchantTimeView;    // 商家消息
    protected TextView merchantNameView;

    protected TextView followTimeView;      // 跟进记录
    protected TextView followNameView;

    protected TextView memberTimeView;      // 会员消息
    protected TextView memberNameView;

    protected RelativeLayout merchantRow;   // 商家消息
    protected RelativeLayout followRow;     // 跟进记录
    protected RelativeLayout memberRow;     // 会员消息
    protected RelativeLayout serviceRow;    // 客服record

    protected TextView merchantBadge;       // 商家消息消息数量
    protected TextView followBadge;         // 跟进记录消息数量
    protected TextView memberBadge;         // 会员消息消息数量

    /**
     * Visible only when the last service message was sent from this side and failed.
     */
    protected ImageView failIcon;

    protected TextView lastMessageView;

    protected TextView lastTimeView;

    protected TextView unreadView;          // 客服消息未读数量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new IMServicePresenterImpl(getActivity(), this);
        dbHelper = new DatabaseHelper(getActivity(), PublicVariableName.DATABASE_CHATERMESSAGE, null, 1);
        msgDatabase = dbHelper.getReadableDatabase();
        cursor = msgDatabase.rawQuery("select * from " + PublicVariableName.TABLE_CHATERMESSAGE + " where name = ?", new String[]{"平台客服"});

        // On a fresh cursor moveToNext moves to the first row, so false means the table holds no
        // service row.
        if(!cursor.moveToNext()){
            presenter.loadService();
        }else {
            EaseConversationListFragment.znkeIM = cursor.getString(cursor.getColumnIndex("im"));
            currentChatName = EaseConversationListFragment.znkeIM;
        }
    }

    /**
     * Needs the fragment's view to exist, because it calls getView(). The header is inflated
     * without a parent and added to the list, so it takes position 0 and every conversation sits
     * one position later.
     */
    public void initViews(){
        conversationList = (EaseConversationList)getView().findViewById(R.id.conversation_list);

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.ease_chat_list_header, null);
        merchantTimeView = (TextView) headerView.findViewById(R.id.ease_im_merchant_count);
        merchantNameView = (TextView) headerView.findViewById(R.id.ease_im_merchant_name);
        followTimeView = (TextView) headerView.findViewById(R.id.ease_im_follow_count);
        followNameView = (TextView) headerView.findViewById(R.id.ease_im_follow_name);
        memberTimeView = (TextView) headerView.findViewById(R.id.ease_im_member_count);
        memberNameView = (TextView) headerView.findViewById(R.id.ease_im_member_name);
        merchantRow = (RelativeLayout) headerView.findViewById(R.id.ease_im_merchant_message);
        followRow = (RelativeLayout) headerView.findViewById(R.id.ease_im_follow_record);
        memberRow = (RelativeLayout) headerView.findViewById(R.id.ease_im_member_message);
        serviceRow = (RelativeLayout) headerView.findViewById(R.id.ease_im_service_message);
        failIcon = (ImageView)headerView.findViewById(R.id.msg_state);
        lastMessageView = (TextView) headerView.findViewById(R.id.message);
        lastTimeView = (TextView) headerView.findViewById(R.id.time);
        merchantBadge = (TextView) headerView.findViewById(R.id.ease_im_merchant_message_admin_badge);
        followBadge = (TextView) headerView.findViewById(R.id.ease_im_follow_record_admin_badge);
        memberBadge = (TextView) headerView.findViewById(R.id.ease_im_member_message_admin_badge);
        unreadView = (TextView) headerView.findViewById(R.id.ease_im_service_unread_msg_number);

        conversationList.addHeaderView(headerView);


        chatLayout.setOnClickListener(new ChatLayoutClickListener(this));

        merchantRow.setOnClickListener(new MerchantRowClickListener(this));

        followRow.setOnClickListener(new FollowRowClickListener(this));

        memberRow.setOnClickListener(new MemberRowClickListener(this));

        serviceRow.setOnClickListener(new ServiceRowClickListener(this));

        // setUpView replaces this listener when listItemClickListener is set.
        conversationList.setOnItemClickListener(new ConversationItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshLastMessage();

        updateMessageShowFlag();

        refreshPushCounts();
        ChatHelper.getInstance().pushActivity(getActivity());

        if (!hidden) {
            scheduleRefresh();
        }
    }

    /**
     * Writes "message_show" as true when non-chat-room unread messages exist, and then also queues
     * a list refresh and redraws the service row; otherwise it writes false.
     */
    public void updateMessageShowFlag(){
        if (getUnreadNonChatRoomCount() > 0) {
            PreferenceStore.putBoolean(getActivity(), "message_show", true);
            scheduleRefresh();
            refreshLastMessage();
        } else {
            PreferenceStore.putBoolean(getActivity(),"message_show",false);
        }
    }

    /**
     * 获取会话列表未读消息数量，排除聊天室消息
     */
    public int getUnreadNonChatRoomCount() {
        // Example: 7 unread in total, of which 3 are in chat rooms, returns 4.
        int unreadCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        int chatRoomUnreadCount = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversationType.ChatRoom) {
                chatRoomUnreadCount += conversation.getUnreadMsgCount();
            }
        }
        return unreadCount - chatRoomUnreadCount;
    }


    /**
     * runOnUiThread runs RefreshRunnable at once when already on the UI thread, or posts it there
     * otherwise.
     */
    final void refreshOnMainThread() {
        getActivity().runOnUiThread(new RefreshRunnable(this));
    }
    /**
     * Registered in setUpView and removed in onDestroy.
     */
    EMMessageListener messageListener = new ConversationMessageListener(this);

    @Override
    protected void initView() {

    }

    /**
     * When set before setUpView, the list gets a ListItemCallbackClickListener instead of the
     * default item listener.
     */
    ConversationClickCallback listItemClickListener;
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // the header view takes list position 0; a long press on its rows names no conversation
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // Example: a long press at position 3 picks conversationList.getItem(2); position 0 is the
        // header and gives null, so nothing is deleted.
        EMConversation tobeDeleteCons = position > 0 ? conversationList.getItem(position - 1) : null;
        if (tobeDeleteCons != null) {
            try {
                // delete conversation
                EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getUserName(), deleteMessage);
            }catch (Exception e) {
                e.printStackTrace();
            }

            // Queued only after a deletion attempt, even if the SDK call threw.
            scheduleRefresh();
        }
        return true;
    }

    @Override
    public void showService(IMZnkeServiceDto imZnkeServiceDto) {
        msgDatabase.execSQL("insert into " + PublicVariableName.TABLE_CHATERMESSAGE + " (im,name) values(?,?)",
                new Object[]{imZnkeServiceDto.getData(), "平台客服"});
        currentChatName = imZnkeServiceDto.getData();

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows time, sender and unread badge of the latest push message of each type
     */
    public void refreshPushCounts(){

        // Types "1", "2" and "3" feed the merchant, follow-record and member rows.
        merchantRecord = MessageStore.getLatestMessage(getActivity(), "1");
        followRecord = MessageStore.getLatestMessage(getActivity(), "2");
        memberRecord = MessageStore.getLatestMessage(getActivity(), "3");

        if (merchantRecord != null) {
            merchantTimestamp = merchantRecord.getUrl();
            merchantName = merchantRecord.getSender();
        }

        if (followRecord != null) {
            followTimestamp = followRecord.getUrl();
            followName = followRecord.getSender();
        }

        if (memberRecord != null) {
            memberTimestamp = memberRecord.getUrl();
            memberName = memberRecord.getSender();
        }

        
        // Each row's unread count comes from its own preference key. A count of 0 hides the badge,
        // 1 to 9 is shown as the number, and anything above 9 shows "9+", e.g. 12 becomes "9+".
        if(merchantRecord != null){
            String time = TimeFormatter.formatTime(Long.parseLong(merchantTimestamp));
            int unread = PreferenceStore.getInt(getActivity(), "PUSH_MERCHANT_COUNT", 0);
            merchantTimeView.setText(time);
            merchantNameView.setText(merchantName);
            
            if (unread > 0) {
                merchantBadge.setVisibility(View.VISIBLE);
                if (unread > 9) {
                    merchantBadge.setText("9+");
                } else {
                    merchantBadge.setText("" + unread);
                }
            } else {
                merchantBadge.setVisibility(View.GONE);
            }
        }

        if(followRecord != null){
            String time = TimeFormatter.formatTime(Long.parseLong(followTimestamp));
            int unread = PreferenceStore.getInt(getActivity(),"PUSH_FOLLOW_RECORD", 0);
            followTimeView.setText(time);
            followNameView.setText(followName);

            if (unread > 0) {
                followBadge.setVisibility(View.VISIBLE);
                if (unread > 9) {
                    followBadge.setText("9+");
                } else {
                    followBadge.setText("" + unread);
                }
            } else {
                followBadge.setVisibility(View.GONE);
            }
        }

        if(memberRecord!=null){
            String time = TimeFormatter.formatTime(Long.parseLong(memberTimestamp));
            int unread = PreferenceStore.getInt(getActivity(), "PUSH_MEMBER_COUNT", 0);
            memberTimeView.setText(time);
            memberNameView.setText(memberName);

            if (unread > 0) {
                memberBadge.setVisibility(View.VISIBLE);
                if (unread > 9) {
                    memberBadge.setText("9+");
                } else {
                    memberBadge.setText("" + unread);
                }
            } else {
                memberBadge.setVisibility(View.GONE);
            }
        }

        // Uses isHidden() here, while onResume checks the hidden field.
        if (!isHidden()) {
            scheduleRefresh();
        }
    }

    @Override
    protected void setUpView() {
        conversations.addAll(loadConversations());
        conversationList.init(conversations);

        if(listItemClickListener != null) {
            conversationList.setOnItemClickListener(new ListItemCallbackClickListener(this));
        }

        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        registerForContextMenu(conversationList);
        // Every broadcast with this action redraws the push rows through pushReceiver.
        getActivity().registerReceiver(pushReceiver, new IntentFilter("com.caldelor.merchant.action.MESSAGE_CHANGE"));
    }

    /** The push rows follow new push messages while the tab exists. */
    final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPushCounts();
        }
    };

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.menu_conversation_context, menu);
    }

    /**
     * Registered in setUpView and removed in onDestroy.
     */
    protected EMConnectionListener connectionListener = new ConversationConnectionListener(this);

    /**
     * Posts a refresh request (what 2) to the handler unless one is already queued
     */
    public void scheduleRefresh() {
        // ConversationHandler handles what 2; because a queued request is not duplicated, a burst
        // of calls results in one refresh.
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    protected Handler handler = new ConversationHandler(this);

    /**
     * Works in two passes over the SDK's conversation map. The first removes every message whose
     * "msgtype" JSON attribute has a "track" key. The second pairs each non-empty conversation
     * other than the service one with its last message time. Conversations left with no messages
     * after the first pass are not listed, and the pairs are sorted by ConversationTimeComparator
     * before being unwrapped.
     */
    protected List<EMConversation> loadConversations() {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holds the map's monitor for both passes, so other code that locks the same map cannot
        // change it while it is iterated.
        synchronized (allConversations) {
            // drop messages tagged as "track" from every conversation
            for (EMConversation conversation : allConversations.values()) {

                if(conversation.getAllMessages().size() != 0){
                    for (int i1 = 0; i1 < conversation.getAllMessages().size() ; i1++){
                        try {
                            // A HyphenateException while reading the attribute is printed, and
                            // that message is kept.
                            JSONObject jsonObject = conversation.getAllMessages().get(i1).getJSONObjectAttribute("msgtype");
                            if(jsonObject != null && jsonObject.has("track")){
                                conversation.removeMessage(conversation.getAllMessages().get(i1).getMsgId());
                                // the next message has moved into this index
                                i1--;
                            }
                        }catch (HyphenateException e1){
                            e1.printStackTrace();
                        }
                    }
                }
            }
            for (EMConversation conversation : allConversations.values()) {
               if(conversation.getAllMessages().size() != 0){
                   dbHelper = new DatabaseHelper(getActivity(), PublicVariableName.DATABASE_CHATERMESSAGE, null, 1);
                   msgDatabase = dbHelper.getReadableDatabase();
                   // The empty branch skips the service conversation.
                   if(conversation.getUserName().equals(currentChatName)){
                   }else {
                      sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                   }
               }
            }
        }
        // If sorting throws, the exception is printed and the pairs are returned in whatever order
        // the list then holds.
        try {
            sortConversations(sortList);
        }catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> list) {
        Collections.sort(list, new ConversationTimeComparator(this));
    }

    /**
     * Set in onHiddenChanged; onResume only queues a refresh while it is false.
     */
    protected boolean hidden;
    /**
     * When true, showing the fragment again queues no refresh and onSaveInstanceState writes
     * "isConflict".
     */
    protected boolean conflict;

    /**
     * hide softkeyboard
     */
    @Override
    protected void hideSoftKeyboard() {
        // Only acts when the window's soft input mode is not STATE_HIDDEN and some view has focus;
        // otherwise there is no window token to hide the keyboard from.
        if (getActivity().getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Set in initViews; setUpView and onContextItemSelected rely on it.
     */
    protected EaseConversationList conversationList;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !conflict) {
            scheduleRefresh();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes what setUpView added; unregisterReceiver throws IllegalArgumentException if the
        // receiver was never registered.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        getActivity().unregisterReceiver(pushReceiver);
        // Closes the database opened in onCreate; a view made again after onDestroyView still reads it.
        msgDatabase.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the cursor opened in onCreate and reassigned in refreshLastMessage.
        cursor.close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is only written when conflict is true, so an absent key means false.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * Refresh the most latest message
     */
    private void refreshLastMessage() {
        // Closing first keeps just one cursor open; the first call closes the cursor opened in
        // onCreate.
        cursor.close();
        cursor = msgDatabase.rawQuery("select * from " + PublicVariableName.TABLE_CHATERMESSAGE + " where name = ?",
                new String[]{"平台客服"});
        if(cursor.moveToNext()){
            // The im column names the SDK conversation; when the SDK has none, the service row is
            // left untouched.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(cursor.getString(cursor.getColumnIndex("im")));
            if (null != conversation) {
                // unread message count
                if (conversation.getUnreadMsgCount() > 0) {
                    // Above 9 shows "9+". A count of 0 makes the view INVISIBLE, which keeps its
                    // space, unlike the push badges, which use GONE.
                    if (conversation.getUnreadMsgCount() > 9) {
                        unreadView.setText("9+");
                    } else {
                        unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
                    }
                    unreadView.setVisibility(View.VISIBLE);
                } else {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                // A conversation with no messages leaves the previous text, time and fail icon in
                // place.
                if (conversation.getAllMsgCount() != 0) {
                    // get the last message
                    EMMessage lastMessage = conversation.getLastMessage();
                    lastMessageView.setText(EaseSmileUtils.getSmiledText(getActivity(), EaseCommonUtils.getMessageDigest(lastMessage, getActivity())), TextView.BufferType.SPANNABLE);
                    // time
                    lastTimeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                        failIcon.setVisibility(View.VISIBLE);
                    } else {
                        failIcon.setVisibility(View.GONE);
                    }
    
                }
            }
        }
    }

}
