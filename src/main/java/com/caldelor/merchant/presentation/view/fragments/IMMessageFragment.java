package com.caldelor.merchant.presentation.view.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView.BufferType;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Direct;
import com.hyphenate.chat.EMMessage.Status;
import com.hyphenate.easeui.ChatHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.PublicVariableName;
import com.hyphenate.util.DateUtils;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.TimeFormatter;

import java.util.Collection;
import java.util.Date;

public class IMMessageFragment extends EaseConversationListFragment {

    SQLiteDatabase database;
    DatabaseHelper databaseHelper;
    Cursor cursor;
    private MessageBox shopRecord;
    private MessageBox followupRecord;
    private MessageBox upgradeRecord;
    private String shopTimestamp;
    private String shopContent;
    private String followupTimestamp;
    private String followupContent;
    private String upgradeTimestamp;
    private String upgradeContent;
    EMMessageListener messageListener = new MessageListener(this);

    public IMMessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        this.databaseHelper = new DatabaseHelper(this.getActivity(), PublicVariableName.DATABASE_CHATERMESSAGE, null, 1);
        this.database = this.databaseHelper.getReadableDatabase();
        this.loadRecords();
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        this.registerForContextMenu(this.conversationListView);
        this.pushmessage_shop.setOnClickListener(new IMPushMerchantClickListener(this));
        this.pushmessage_followup.setOnClickListener(new IMPushRecordClickListener(this));
        this.pushmessage_upgrade.setOnClickListener(new IMPushMemberClickListener(this));
        this.list_itease_znke.setOnClickListener(new IMServiceChatClickListener(this));
        this.conversationListView.setOnItemClickListener(new IMConversationItemClickListener(this));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = item.getItemId() == 2131427828;
        // the header takes list position 0 and names no conversation
        int position = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
        EMConversation tobeDeleteCons = position > 0 ? this.conversationListView.getItem(position - 1) : null;
        if(tobeDeleteCons == null) {
            return true;
        } else {
            try {
                EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getUserName(), deleteMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.refresh();
            return true;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        this.getActivity().getMenuInflater().inflate(2131558400, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadRecords();
        this.updatePushSummaries();
        this.refreshZnkeConversation();
        this.updateMessageShowFlag();
        ChatHelper.getInstance().pushActivity(this.getActivity());
        EMClient.getInstance().chatManager().addMessageListener(this.messageListener);
    }

    public void updateMessageShowFlag() {
        int unreadMessageCount = this.getUnreadMessageCount();
        if(unreadMessageCount > 0) {
            PreferenceStore.putBoolean(this.getActivity(), "message_show", true);
            this.refresh();
            this.refreshZnkeConversation();
        } else {
            PreferenceStore.putBoolean(this.getActivity(), "message_show", false);
        }

    }

    // Unread count without chat rooms
    public int getUnreadMessageCount() {
        int totalCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        Collection<EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations().values();
        int chatRoomTotalCount = 0;

        for(EMConversation conversation : allConversations) {
            if(conversation.getType() == EMConversationType.ChatRoom) {
                chatRoomTotalCount += conversation.getUnreadMsgCount();
            }
        }

        return totalCount - chatRoomTotalCount;
    }

    final void refreshOnMainThread() {
        this.getActivity().runOnUiThread(new IMRefreshTask(this));
    }

    public void loadRecords() {
        this.shopRecord = MessageStore.getLatestMessage(this.getActivity(), "1");
        this.followupRecord = MessageStore.getLatestMessage(this.getActivity(), "2");
        this.upgradeRecord = MessageStore.getLatestMessage(this.getActivity(), "3");
        if(this.shopRecord != null) {
            this.shopTimestamp = this.shopRecord.getUrl();
            this.shopContent = this.shopRecord.getSender();
        }

        if(this.followupRecord != null) {
            this.followupTimestamp = this.followupRecord.getUrl();
            this.followupContent = this.followupRecord.getSender();
        }

        if(this.upgradeRecord != null) {
            this.upgradeTimestamp = this.upgradeRecord.getUrl();
            this.upgradeContent = this.upgradeRecord.getSender();
        }

    }

    public void updatePushSummaries() {
        int count;
        if(this.shopRecord != null) {
            String shopTime = TimeFormatter.formatTime(Long.parseLong(this.shopTimestamp));
            count = PreferenceStore.getInt(this.getActivity(), "PUSH_MERCHANT_COUNT", 0);
            this.time_shop.setText(shopTime);
            this.message_shop.setText(this.shopContent);
            if(count > 0) {
                this.unread_msg_shop.setVisibility(View.VISIBLE);
                if(count > 9) {
                    this.unread_msg_shop.setText("9+");
                } else {
                    this.unread_msg_shop.setText(count + "");
                }
            } else {
                this.unread_msg_shop.setVisibility(View.GONE);
            }
        }

        if(this.followupRecord != null) {
            String followupTime = TimeFormatter.formatTime(Long.parseLong(this.followupTimestamp));
            count = PreferenceStore.getInt(this.getActivity(), "PUSH_FOLLOW_RECORD", 0);
            this.time_followup.setText(followupTime);
            this.message_followup.setText(this.followupContent);
            if(count > 0) {
                this.unread_msg_followup.setVisibility(View.VISIBLE);
                if(count > 9) {
                    this.unread_msg_followup.setText("9+");
                } else {
                    this.unread_msg_followup.setText(count + "");
                }
            } else {
                this.unread_msg_followup.setVisibility(View.GONE);
            }
        }

        if(this.upgradeRecord != null) {
            String upgradeTime = TimeFormatter.formatTime(Long.parseLong(this.upgradeTimestamp));
            count = PreferenceStore.getInt(this.getActivity(), "PUSH_MEMBER_COUNT", 0);
            this.time_upgrade.setText(upgradeTime);
            this.message_upgrade.setText(this.upgradeContent);
            if(count > 0) {
                this.unread_msg_upgrade.setVisibility(View.VISIBLE);
                if(count > 9) {
                    this.unread_msg_upgrade.setText("9+");
                } else {
                    this.unread_msg_upgrade.setText(count + "");
                }
            } else {
                this.unread_msg_upgrade.setVisibility(View.GONE);
            }
        }

        if(!this.isHidden()) {
            this.refresh();
        }

    }

    private void refreshZnkeConversation() {
        if(this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = this.database.rawQuery("select * from " + PublicVariableName.TABLE_CHATERMESSAGE + " where name = ?", new String[]{"平台客服"});
        if(this.cursor.moveToNext()) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(this.cursor.getString(this.cursor.getColumnIndex("im")));
            if(conversation != null) {
                if(conversation.getUnreadMsgCount() > 0) {
                    if(conversation.getUnreadMsgCount() > 9) {
                        this.unread_msg_number_znke.setText("9+");
                    } else {
                        this.unread_msg_number_znke.setText(String.valueOf(conversation.getUnreadMsgCount()));
                    }

                    this.unread_msg_number_znke.setVisibility(View.VISIBLE);
                } else {
                    this.unread_msg_number_znke.setVisibility(View.INVISIBLE);
                }

                if(conversation.getAllMsgCount() != 0) {
                    EMMessage lastMessage = conversation.getLastMessage();
                    this.message_znke.setText(EaseSmileUtils.getSmiledText(this.getActivity(), EaseCommonUtils.getMessageDigest(lastMessage, this.getActivity())), BufferType.SPANNABLE);
                    this.time_znke.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                    if(lastMessage.direct() == Direct.SEND && lastMessage.status() == Status.FAIL) {
                        this.msg_state.setVisibility(View.VISIBLE);
                    } else {
                        this.msg_state.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.database.close();
        this.cursor.close();
        EMClient.getInstance().chatManager().removeMessageListener(this.messageListener);
    }
}
