/*
 * Configures PushMessageActivity with the PUSH_MERCHANT_COUNT unread key and the merchant layout,
 * list and empty-view ids, and shows the loaded rows through ImageRecordAdapter.
 */
package com.caldelor.merchant.presentation.view.activities.push;

import android.content.Context;
import android.widget.BaseAdapter;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.presentation.view.adapter.ImageRecordAdapter;

import java.util.ArrayList;

/**
 * The merchant messages (push type "1").
 */
public final class PushMerchantActivity_ extends PushMessageActivity {

    public PushMerchantActivity_() {
        super("1", "PUSH_MERCHANT_COUNT", R.layout.activity_push_merchant, R.id.lv_push_merchant, R.id.relayout_push_no_data);
    }

    public static PushIntentBuilder builder(Context context) {
        // Builds an intent for this class through the shared PushIntentBuilder.
        return new PushIntentBuilder(context, PushMerchantActivity_.class);
    }

    @Override
    BaseAdapter createAdapter(ArrayList<MessageBox> records) {
        // This runs on every load, so each result gets a fresh adapter.
        return new ImageRecordAdapter(records, this);
    }
}
