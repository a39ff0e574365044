/*
 * Configures PushMessageActivity with the PUSH_MEMBER_COUNT unread key and the member layout, list
 * and empty-view ids, and shows the loaded rows through TradeRecordAdapter.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import android.content.Context;
import android.widget.BaseAdapter;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.view.adapter.TradeRecordAdapter;

import java.util.ArrayList;

/**
 * The member messages (push type "3").
 */
public final class PushMemberActivity_ extends PushMessageActivity {

    public PushMemberActivity_() {
        super("3", "PUSH_MEMBER_COUNT", R.layout.activity_push_member, R.id.lv_push_member, R.id.relayout_push_member_no_data);
    }

    public static PushIntentBuilder builder(Context context) {
        // Builds an intent for this class through the shared PushIntentBuilder.
        return new PushIntentBuilder(context, PushMemberActivity_.class);
    }

    @Override
    BaseAdapter createAdapter(ArrayList<MessageBox> records) {
        // This runs on every load, so each result gets a fresh adapter.
        return new TradeRecordAdapter(records, this);
    }
}
