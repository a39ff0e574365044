// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Lists the conversations of the list given to {@link #init}, which it keeps: change that list and
 * call {@link #refresh}. Each row shows the peer, the last message and its time, a "!" for a
 * failed send and the unread count.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a fresh row is built on every call, whereas EaseUI's
            // adapter reuses recycled rows through a view holder.
            return row(conversations.get(position));
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private View row(EMConversation conversation) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        LinearLayout top = new LinearLayout(context);
        TextView name = new TextView(context);
        // Every row shows the conversation's user name and no avatar, unlike EaseUI, which shows
        // the group or chat room name for those types.
        name.setText(conversation.getUserName());
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(Color.BLACK);
        top.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(context);
        int count = conversation.getUnreadMsgCount();
        unread.setText(String.valueOf(count));
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(12, 0, 12, 0);
        unread.setVisibility(count > 0 ? VISIBLE : GONE);
        top.addView(unread);
        row.addView(top);
        EMMessage last = conversation.getLastMessage();
        if (last != null) {
            LinearLayout bottom = new LinearLayout(context);
            TextView failed = new TextView(context);
            failed.setText("!");
            failed.setTextColor(Color.RED);
            failed.setVisibility(last.direct() == EMMessage.Direct.SEND && last.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
            bottom.addView(failed);
            TextView digest = new TextView(context);
            digest.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(last, context)), TextView.BufferType.SPANNABLE);
            digest.setSingleLine(true);
            bottom.addView(digest, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView time = new TextView(context);
            time.setText(DateUtils.getTimestampString(new Date(last.getMsgTime())));
            bottom.addView(time);
            row.addView(bottom);
        }
        return row;
    }
}
