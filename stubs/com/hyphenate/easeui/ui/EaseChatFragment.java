// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with the user of the "userId" argument: a title bar with back, the conversation's
 * messages, and a text box whose send button sends its text. Messages from that user arriving
 * while it shows are added and marked read.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    protected String toChatUsername;
    protected EMConversation conversation;
    protected TextView titleView;
    protected ListView listView;
    protected EditText inputText;
    protected Button sendButton;
    protected List<EMMessage> messages = new ArrayList<>();

    protected final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = messages.get(position);
            EaseChatRow row = onCreateCustomChatRow(message, position, this);
            if (row == null) {
                row = new TextRow(getActivity(), message, position, this);
            }
            row.setUpView(message, position);
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onMessageBubbleLongClick(message);
                }
            });
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x33, 0x99, 0xcc));
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        bar.addView(titleView);
        root.addView(bar);
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputText = new EditText(context);
        inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    inputText.setText("");
                    sendTextMessage(text);
                }
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar);
        return root;
    }

    @Override
    protected void initView() {
        toChatUsername = getArguments().getString("userId").toLowerCase();
        titleView.setText(toChatUsername);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(getArguments().getInt("chatType")), true);
    }

    @Override
    protected void setUpView() {
        listView.setAdapter(adapter);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    protected void sendTextMessage(String content) {
        // Sends as a one-to-one chat whatever the chatType argument says; EaseUI's fragment sets
        // the group or chat room type on outgoing messages.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        refresh();
    }

    /** Shows the conversation's messages as they are now, newest at the bottom. */
    public void refresh() {
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /** The row for a message, or null for the plain text row. */
    protected EaseChatRow onCreateCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        return null;
    }

    /** A long press on a message; true when handled. */
    protected boolean onMessageBubbleLongClick(EMMessage message) {
        return false;
    }

    public void onBackPressed() {
        hideSoftKeyboard();
        getActivity().finish();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // Matches only on the sender, so in a group or chat room, whose conversation is keyed
            // by the group id, arriving messages do not show until the next refresh; EaseUI's
            // fragment matches group messages by their recipient.
            if (toChatUsername.equals(message.getFrom()) && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    /**
     * Empty here, so read acks, delivery acks and changed messages do not redraw the list;
     * EaseUI's fragment refreshes its message list on each of them.
     */
    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /** A text message: left for received, right for sent, "!" when a send failed. */
    private static class TextRow extends EaseChatRow {
        private TextView textView;

        TextRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflatView() {
            setPadding(24, 8, 24, 8);
            textView = new TextView(context);
            textView.setPadding(20, 12, 20, 12);
            textView.setTextColor(Color.BLACK);
            addView(textView);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            setGravity(sent ? Gravity.END : Gravity.START);
            textView.setBackgroundColor(sent ? Color.rgb(0xb8, 0xe9, 0x86) : Color.rgb(0xee, 0xee, 0xee));
        }

        @Override
        protected void onUpdateView() {
            boolean failed = message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.FAIL;
            textView.setText((failed ? "! " : "") + EaseCommonUtils.getMessageDigest(message, context));
        }

        @Override
        protected void onBubbleClick() {
        }
    }
}
