/*
 * Keeps the title, time and amount TextViews of one list_record_item row for RecordAdapter.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.TextView;

class RecordViewHolder {
    final RecordAdapter owner;
    RecordViewHolder(RecordAdapter owner){
        this.owner = owner;
    }

    TextView titleView;
    TextView timeView;
    TextView amountView;

}
