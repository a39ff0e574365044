// Stand-in for the EaseUI library (its conversation list as customised with push and service rows), which can't be had here.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The conversation list under a header of three push rows (shop, follow-up, upgrade) and the
 * service row (znke); the header takes list position 0.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    /** The service's IM id; its conversation has its own row and stays out of the list. */
    public static String znkeIM;

    public EaseConversationList conversationListView;
    protected List<EMConversation> conversationList = new ArrayList<>();

    protected View pushmessage_shop, pushmessage_followup, pushmessage_upgrade, list_itease_znke;
    protected TextView time_shop, message_shop, unread_msg_shop;
    protected TextView time_followup, message_followup, unread_msg_followup;
    protected TextView time_upgrade, message_upgrade, unread_msg_upgrade;
    protected TextView time_znke, message_znke, unread_msg_number_znke;
    protected View msg_state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        conversationListView = new EaseConversationList(context, null);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        TextView[] views = new TextView[3];
        pushmessage_shop = row(header, "商家消息", views, null);
        time_shop = views[0]; message_shop = views[1]; unread_msg_shop = views[2];
        pushmessage_followup = row(header, "跟进记录", views, null);
        time_followup = views[0]; message_followup = views[1]; unread_msg_followup = views[2];
        pushmessage_upgrade = row(header, "会员消息", views, null);
        time_upgrade = views[0]; message_upgrade = views[1]; unread_msg_upgrade = views[2];
        TextView state = new TextView(context);
        state.setText("!");
        state.setTextColor(Color.RED);
        state.setVisibility(View.GONE);
        msg_state = state;
        list_itease_znke = row(header, "平台客服", views, state);
        time_znke = views[0]; message_znke = views[1]; unread_msg_number_znke = views[2];
        conversationListView.addHeaderView(header);
        return conversationListView;
    }

    private View row(LinearLayout header, String title, TextView[] views, View state) {
        Context context = header.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        LinearLayout top = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setText(title);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(Color.BLACK);
        top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        views[0] = new TextView(context);
        top.addView(views[0]);
        LinearLayout bottom = new LinearLayout(context);
        if (state != null) {
            bottom.addView(state);
        }
        views[1] = new TextView(context);
        views[1].setSingleLine(true);
        bottom.addView(views[1], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        views[2] = new TextView(context);
        views[2].setTextColor(Color.WHITE);
        views[2].setBackgroundColor(Color.RED);
        views[2].setPadding(12, 0, 12, 0);
        views[2].setVisibility(View.GONE);
        bottom.addView(views[2]);
        row.addView(top);
        row.addView(bottom);
        header.addView(row);
        return row;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setUpView() {
        // No item clicks are handled here; EaseUI's fragment passes a tapped conversation to the
        // listener set through setConversationListItemClickListener.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
    }

    /** Reloads the list on the UI thread. */
    public void refresh() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                if (conversationListView != null) {
                    conversationListView.refresh();
                }
            }
        });
    }

    /** Conversations with messages, newest first, without the service's. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (all) {
            for (EMConversation conversation : all.values()) {
                if (conversation.getAllMsgCount() != 0 && !conversation.getUserName().equalsIgnoreCase(znkeIM)) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }
}
