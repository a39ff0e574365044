/*
 * Shows MessageBox records in list_recored_item rows with the title, the sender text in the amount
 * view, and a time formatted from the url field. Rows reuse a TradeRecordViewHolder from the view
 * tag.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.util.TimeFormatter;

import java.util.ArrayList;

public class TradeRecordAdapter extends BaseAdapter{

    private ArrayList<MessageBox> records;
    private Context context;

    /**
     * Keeps the caller's list by reference, so it must be non-null, and the caller's changes
     * appear after notifyDataSetChanged.
     */
    public TradeRecordAdapter(ArrayList<MessageBox> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeRecordViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_recored_item, parent, false);
            viewHolder = new TradeRecordViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.trade_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.trade_time);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.trade_amount);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeRecordViewHolder) convertView.getTag();
        }

        MessageBox record = records.get(position);
        // Every field is rewritten on each bind, which keeps a recycled row from showing its
        // previous record. A null or non-numeric url makes Long.parseLong throw
        // NumberFormatException.
        viewHolder.titleView.setText(record.getTitle());
        viewHolder.amountView.setText(record.getSender());
        //将时间戳转换为创建时间
        String time = TimeFormatter.formatTime(Long.parseLong(record.getUrl()));
        viewHolder.timeView.setText(time);

        return convertView;
    }
}
