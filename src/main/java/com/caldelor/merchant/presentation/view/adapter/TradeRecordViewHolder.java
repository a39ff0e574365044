/*
 * Keeps the title, time and amount TextViews of one list_recored_item row for TradeRecordAdapter.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.TextView;

class TradeRecordViewHolder {
    final TradeRecordAdapter owner;
    TradeRecordViewHolder(TradeRecordAdapter owner){
        this.owner = owner;
    }

    TextView titleView;
    TextView timeView;
    TextView amountView;

}
