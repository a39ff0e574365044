/*
 * Shows MessageBox records in list_record_item rows: the title, the sender text in the amount
 * view, and a time formatted from the url field. Rows are reused through a RecordViewHolder stored
 * in the view tag.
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

public class RecordAdapter extends BaseAdapter{

    private ArrayList<MessageBox> records;
    private Context context;

    /**
     * The list is held by reference, not copied. Changes the caller makes appear after
     * notifyDataSetChanged, and a null list makes getCount throw.
     */
    public RecordAdapter(ArrayList<MessageBox> records, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_record_item, parent, false);
            viewHolder = new RecordViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.record_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.record_time);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.record_amount);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder) convertView.getTag();
        }

        MessageBox record = records.get(position);
        // Each bind sets every field, so a recycled row keeps nothing from its old record. Parsing
        // url with Long.parseLong throws NumberFormatException for a null or non-numeric value.
        viewHolder.titleView.setText(record.getTitle());
        viewHolder.amountView.setText(record.getSender());
        //将时间戳转换为创建时间
        String time = TimeFormatter.formatTime(Long.parseLong(record.getUrl()));
        viewHolder.timeView.setText(time);

        return convertView;
    }
}
