package com.caldelor.merchant.presentation.upgrade;

import android.content.Context;

import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.messagedb.MessageStore;
import com.caldelor.merchant.presentation.view.activities.push.PushDataListener;

import java.util.ArrayList;

public class QueryHandler implements MessageQuery {

    private Context context;
    private PushDataListener view;

    public QueryHandler(Context context, PushDataListener view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMessages(String type) {
        // The lookup runs on whichever thread calls loadMessages. The list goes to the view with no
        // null or empty check.
        ArrayList<MessageBox> list = MessageStore.getMessagesByKey(context, type);
        view.onDataLoaded(list);
    }

}
