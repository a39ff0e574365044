/*
 * Configures PushMessageActivity with the PUSH_FOLLOW_RECORD unread key and the record layout,
 * list and empty-view ids, and shows the loaded rows through RecordAdapter.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import android.content.Context;
import android.widget.BaseAdapter;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.view.adapter.RecordAdapter;

import java.util.ArrayList;

/**
 * The follow records (push type "2").
 */
public final class PushRecordActivity_ extends PushMessageActivity {

    public PushRecordActivity_() {
        super("2", "PUSH_FOLLOW_RECORD", R.layout.activity_push_record, R.id.lv_push_record, R.id.relayout_push_no_data);
    }

    public static PushIntentBuilder builder(Context context) {
        // Builds an intent for this class through the shared PushIntentBuilder.
        return new PushIntentBuilder(context, PushRecordActivity_.class);
    }

    @Override
    BaseAdapter createAdapter(ArrayList<MessageBox> records) {
        // This runs on every load, so each result gets a fresh adapter.
        return new RecordAdapter(records, this);
    }
}
