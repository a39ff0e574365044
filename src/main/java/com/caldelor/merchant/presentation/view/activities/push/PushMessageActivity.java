/*
 * Base screen for one push message list, set up by each subclass through the constructor with a
 * type, an unread-count preference key and three view ids. onCreate sets the layout and wires the
 * back button and the empty view. onStart registers for MESSAGE_CHANGE broadcasts and loads, and
 * onStop unregisters, so reloads happen only while the screen is started. Loading goes through
 * QueryHandler, which reports back to onDataLoaded, where the subclass builds the adapter.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.upgrade.QueryHandler;
import com.caldelor.merchant.util.PreferenceStore;

import java.util.ArrayList;

/**
 * Lists the stored push messages of one type (MessageBox.remark), newest first, with an empty view
 * when there are none. Opening the list clears the type's unread count; a new push reloads it.
 */
abstract class PushMessageActivity extends Activity implements PushDataListener {

    /**
     * Set once by the subclass constructor. type is passed to QueryHandler, and countKey names the
     * preference that is reset on each load.
     */
    private final String type;
    private final String countKey;
    private final int layoutId;
    private final int listId;
    private final int emptyId;
    ListView listView;

    /**
     * Any MESSAGE_CHANGE broadcast triggers a full reload, whatever type changed, because the
     * intent is never read.
     */
    private final BroadcastReceiver messageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };

    PushMessageActivity(String type, String countKey, int layoutId, int listId, int emptyId) {
        this.type = type;
        this.countKey = countKey;
        this.layoutId = layoutId;
        this.listId = listId;
        this.emptyId = emptyId;
    }

    abstract BaseAdapter createAdapter(ArrayList<MessageBox> records);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        findViewById(R.id.iv_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(listId);
        listView.setEmptyView(findViewById(emptyId));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is paired with the unregister in onStop. Unregistering without a matching
        // registration throws, so both calls must move together.
        registerReceiver(messageChangeReceiver,
                new IntentFilter("com.caldelor.merchant.action.MESSAGE_CHANGE"));
        loadMessages();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(messageChangeReceiver);
        super.onStop();
    }

    void loadMessages() {
        new QueryHandler(this, this).loadMessages(type);
        // The count is reset as soon as the query starts, not when the results arrive.
        PreferenceStore.putInt(this, countKey, 0);
    }

    @Override
    public void onDataLoaded(ArrayList<MessageBox> list) {
        // A null list becomes an empty one, so an adapter is still set and the empty view shows.
        // Each load replaces the previous adapter.
        listView.setAdapter(createAdapter(list != null ? list : new ArrayList<MessageBox>()));
    }
}
