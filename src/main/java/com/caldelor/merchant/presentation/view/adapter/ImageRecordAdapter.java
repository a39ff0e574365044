/*
 * Binds MessageBox records to list_image_item rows showing a title, a time, the sender text and an
 * image fetched through Volley's ImageLoader. Each row's ImageRecordViewHolder keeps its pending
 * image request, so reusing the row can cancel that request before a new one starts. The extra
 * layout is shown only when the record's extra text is non-empty.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.caldelor.merchant.R;
import com.caldelor.merchant.daogenerator.MessageBox;
import com.caldelor.merchant.util.TimeFormatter;
import com.caldelor.merchant.util.VolleyHelper;

import java.util.ArrayList;

public class ImageRecordAdapter extends BaseAdapter {
    private ArrayList<MessageBox> records;
    private Context context;
    private ImageLoader imageLoader;

    public ImageRecordAdapter(ArrayList<MessageBox> records, Context context) {
        this.records = records;
        this.context = context;
        // The loader comes from the VolleyHelper instance for this context and is reused for every
        // row.
        imageLoader = VolleyHelper.getInstance(context).getImageLoader();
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
        ImageRecordViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_image_item, parent, false);
            viewHolder = new ImageRecordViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.image_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.image_time);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.image_amount);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_img);
            viewHolder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extra_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageRecordViewHolder) convertView.getTag();
        }

        MessageBox record = records.get(position);

        // Visibility is set in both branches because a recycled row may still carry the state of
        // its previous record.
        if(TextUtils.isEmpty(record.getExtra())){
            viewHolder.extraLayout.setVisibility(View.GONE);
        }else{
            viewHolder.extraLayout.setVisibility(View.VISIBLE);
        }

        // The title goes to the title view and the sender to the amount view. The time comes from
        // parsing the url field as a long, which throws NumberFormatException for a null or
        // non-numeric url.
        viewHolder.titleView.setText(record.getTitle());
        viewHolder.amountView.setText(record.getSender());
        //将时间戳转换为创建时间
        String time = TimeFormatter.formatTime(Long.parseLong(record.getUrl()));
        viewHolder.timeView.setText(time);

        //加载图片
        ImageListener listener = ImageLoader.getImageListener(
                viewHolder.iconView, R.drawable.ic_launcher, R.drawable.ic_launcher);

        String label = record.getLabel();
        // A recycled row drops the request of the record it showed before. A request is only made
        // for a non-null label; with a null label iconView shows the default image.
        if (viewHolder.imageRequest != null) {
            viewHolder.imageRequest.cancelRequest();
        }
        if(label!=null){

            // The label is used as the image URL, and the listener puts ic_launcher in iconView
            // both while loading and on error. The returned container is kept so the next reuse of
            // this row can cancel it.
            viewHolder.imageRequest = imageLoader.get(label, listener);
        }else{
            viewHolder.iconView.setImageResource(R.drawable.ic_launcher);
        }


        return convertView;
    }
}
