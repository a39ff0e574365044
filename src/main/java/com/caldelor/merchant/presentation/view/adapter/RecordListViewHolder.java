/*
 * Looks up the icon, title, time and amount views of a list_message_item row once, when the row is
 * inflated, so RecordListAdapter can rebind them without further findViewById calls.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;

public class RecordListViewHolder {

    ImageView iconView;
    TextView titleView;
    TextView timeView;
    TextView amountView;

    public RecordListViewHolder(View view){
        iconView = (ImageView) view.findViewById(R.id.item_icon);
        titleView = (TextView) view.findViewById(R.id.item_title);
        timeView = (TextView) view.findViewById(R.id.item_time);
        amountView = (TextView) view.findViewById(R.id.item_amount);
    }

}
