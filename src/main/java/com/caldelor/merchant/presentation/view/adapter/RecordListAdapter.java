/*
 * Adapts MessageBox records to list_message_item rows, and shows a single no_data_item row instead
 * when the list is empty. The adapter keeps its own list: the constructor and setRecords copy the
 * given list's elements into it, and setRecords also tells the ListView to redraw. Rows reuse a
 * RecordListViewHolder from the view tag, and the icon is chosen from the record's remark.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.util.TimeFormatter;

import java.util.ArrayList;

public class RecordListAdapter extends BaseAdapter {

    private ArrayList<MessageBox> records;

    /**
     * 构造方法
     */
    public RecordListAdapter(ArrayList<MessageBox> list) {
        records = new ArrayList<>();
        records.clear();
        // A null or empty argument leaves the internal list empty, so the adapter shows its
        // no-data row.
        if (list != null && list.size() > 0) {
            records.addAll(list);
        }
    }

    public void setRecords(ArrayList<MessageBox> list) {
        // Clearing first makes a null or empty argument empty the adapter instead of keeping the
        // old rows.
        records.clear();
        if (list != null && list.size() > 0) {
            records.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list still reports one item, the no-data row. For example, 0 records give a
        // count of 1 and 3 records give a count of 3.
        return records != null && records.size() != 0 ? records.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        // getItem is only valid when records exist; on an empty list, position 0 has no element.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (records == null || records.size() == 0) {
            // The no-data row is inflated fresh each time and never tagged, so it is never taken
            // for a recycled message row.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.no_data_item, parent, false);
        } else {
            RecordListViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.list_message_item,
                        parent, false);

                holder = new RecordListViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (RecordListViewHolder) convertView.getTag();
                // A reused view with no holder is the untagged no-data row, so a message row is
                // inflated in its place.
                if (holder == null) {
                    convertView = LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.list_message_item,
                            parent, false);
                    holder = new RecordListViewHolder(convertView);
                    convertView.setTag(holder);
                }
            }

            if (records != null && records.size() > 0) {
                MessageBox record = records.get(position);
                if (record != null) {

                    holder.titleView.setText(record.getTitle());
                    //将时间戳转换为创建时间
                    String time = TimeFormatter.formatTime(Long.parseLong(record.getUrl()));
                    holder.timeView.setText(time);
                    holder.amountView.setText(record.getSender());

                    // Remark "1", "2" and "3" each pick an icon and a circle background. Any other
                    // value clears both, so a recycled row drops the icon it had before.
                    if("1".equals(record.getRemark())){
                        holder.iconView.setImageResource(R.drawable.ic_fka_icon);
                        holder.iconView.setBackgroundResource(R.drawable.ic_blue_fca_circle);
                    }else if("2".equals(record.getRemark())){
                        holder.iconView.setImageResource(R.drawable.ic_ft_icon);
                        holder.iconView.setBackgroundResource(R.drawable.ic_gold_fca_circle);
                    }else if("3".equals(record.getRemark())){
                        holder.iconView.setImageResource(R.drawable.ic_ftb_icon);
                        holder.iconView.setBackgroundResource(R.drawable.ic_yellow_fca_circle);
                    }else{
                        holder.iconView.setImageResource(0);
                        holder.iconView.setBackgroundResource(0);
                    }

                }
            }
        }

        return convertView;
    }
}
