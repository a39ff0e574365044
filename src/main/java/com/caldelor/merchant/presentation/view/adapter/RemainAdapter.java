/*
 * Lists RemainDto entries in list_divide_item rows: item number, amount with "元", creation time
 * and request id. The list starts null and is supplied through setRemainList. Rows reuse a
 * RemainViewHolder kept in the view tag.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.model.RemainDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RemainAdapter extends BaseAdapter{

    private List<RemainDto> remains;
    private Context context;


    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged for the list to
     * refresh.
     */
    public void setRemainList(List<RemainDto> remains) {
        this.remains = remains;
    }

    public RemainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before setRemainList is
        // called.
        return remains==null ? 0 : remains.size();
    }

    @Override
    public Object getItem(int position) {
        return remains.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemainViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_divide_item, parent, false);
            viewHolder = new RemainViewHolder();
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.itemNoView = (TextView) convertView.findViewById(R.id.item_no);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.amount);
            viewHolder.requestIdView = (TextView) convertView.findViewById(R.id.request_id);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RemainViewHolder) convertView.getTag();
        }

        RemainDto dto = remains.get(position);
        viewHolder.itemNoView.setText(dto.getItemNo());
        // The amount is appended as is, so its string form is what the user sees.
        viewHolder.amountView.setText(dto.getAmount() + "元");

        String time = formatTime(dto.getCreatedTime());
        viewHolder.timeView.setText(time);

        viewHolder.requestIdView.setText(dto.getRequestid());

        return convertView;
    }

    /**
     * Uses dashes, unlike the dotted pattern of the divide and reward rows. For example, 0 ms
     * shows as "1970-01-01 00:00:00" under UTC; the device's default zone applies.
     */
    private String formatTime (long time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }
}
