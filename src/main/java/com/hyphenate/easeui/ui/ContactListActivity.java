/*
 * Shows every SDK conversation as a contact and redraws the list when ChatHelper reports new
 * messages. The listener is registered while the list view is set up and removed in onDestroy.
 * Tapping an entry opens ChatActivity with only the userId extra. ChatActivity then keeps any
 * stored name and avatar for that id.
 */
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatHelper;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactListActivity extends AppCompatActivity {
    private EaseTitleBar mEaseTitleBar;
    EaseContactList contactListLayout;
    ArrayList<EaseUser> easeUsers;
    /**
     * The listener is kept in a field so the same instance can be unregistered in onDestroy.
     */
    private ChatHelper.NewMessageListener newMessageListener;
    public static final String TAG = ContactListActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_contact_list);
        initToolBar();
        // initContactListView must run before initEvent, because it assigns contactListLayout,
        // which initEvent uses.
        initContactListView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatHelper.getInstance().removeNewMessageListener(newMessageListener);
    }

    private void initToolBar(){
        mEaseTitleBar = (EaseTitleBar) findViewById(R.id.title_bar);
        mEaseTitleBar.setTitle("最近联系人");
    }

    private void initContactListView(){
        contactListLayout=(EaseContactList)findViewById(R.id.contact_list);
        showContacts();
        newMessageListener = new ChatHelper.NewMessageListener(){
            @Override
            public void onNewMesssageComing(List<EMMessage> list) {
                // The callback may arrive off the main thread, so the list is rebuilt through
                // runOnUiThread before views are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onNewMesssageComing: "+Thread.currentThread().getName());
                        showContacts();
                    }
                });
            }
        };
        ChatHelper.getInstance().addNewMessageListener(newMessageListener);
    }

    public void showContacts(){
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        Set<String> contacts = conversationMap.keySet();
        // A new list replaces easeUsers on each call. The click handler therefore indexes the most
        // recently shown list.
        easeUsers=new ArrayList<>();
        for (String key:contacts){
            EMConversation conversation=conversationMap.get(key);
            // Each user is built from the conversation's user name alone. The order follows the
            // iteration order of the map returned by getAllConversations.
            easeUsers.add(new EaseUser(conversation.getUserName()));
            Log.i(TAG, "initContactListView: key"+key+"name"+conversation.getUserName());
        }

        contactListLayout.init(easeUsers);
        contactListLayout.refresh();
    }

    private void initEvent(){
        contactListLayout.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                contactListLayout.refresh();
                // The position indexes easeUsers. This relies on the list view showing that list in
                // the same order.
                gotoChatActivity(easeUsers.get(position));
            }
        });
    }

    final void gotoChatActivity(EaseUser easeUser) {
        // Only userId is passed, so ChatActivity reads entrancetype as 0 and chatername as null.
        startActivity(new Intent(this, ChatActivity.class).putExtra("userId", easeUser.getUsername()));
    }
}
