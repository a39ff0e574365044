/*
 * Feeds a ListView one list_divide_item row per DivideDto. Each row shows the fixed label "分成",
 * the creation time, the commission with "元" appended, and the bill id. Rows are recycled through
 * a DivideViewHolder stored as the view's tag, so the findViewById lookups happen only once per
 * inflated row.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.model.DivideDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DivideAdapter extends BaseAdapter{

    private List<DivideDto> divideList;
    private Context context;


    /**
     * Replaces only the list reference and does not call notifyDataSetChanged, so the caller must
     * call it for the ListView to redraw.
     */
    public void setDivideList(List<DivideDto> divideList) {
        this.divideList = divideList;
    }

    public DivideAdapter(Context context,List<DivideDto> divideList) {
        this.context = context;
        this.divideList = divideList;
    }

    @Override
    public int getCount() {
        // A null list throws here, so the constructor or setDivideList must supply a non-null
        // list.
        return divideList.size();
    }

    @Override
    public Object getItem(int position) {
        return divideList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DivideViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_divide_item, parent, false);
            viewHolder = new DivideViewHolder();
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.item_no);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.amount);
            viewHolder.billIdView = (TextView) convertView.findViewById(R.id.request_id);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DivideViewHolder) convertView.getTag();
        }

        DivideDto dto = divideList.get(position);
        viewHolder.labelView.setText("分成");
        String time = formatTime(dto.getCreatedTime());

        viewHolder.timeView.setText(time);
        viewHolder.amountView.setText(dto.getEmplComm() + "元");
        viewHolder.billIdView.setText(dto.getBillId());

        return convertView;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, with a new formatter built on
     * each call. For example, 0 becomes "1970.01.01 00:00:00" under UTC.
     */
    private String formatTime (long time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sdf.format(new Date(time));
    }
}
