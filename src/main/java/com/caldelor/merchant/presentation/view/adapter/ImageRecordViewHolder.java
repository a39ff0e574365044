/*
 * Holds the views of one list_image_item row plus the image request last started for it, which
 * ImageRecordAdapter cancels when the row is rebound.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

class ImageRecordViewHolder {
    final ImageRecordAdapter owner;

    ImageRecordViewHolder(ImageRecordAdapter owner){
        this.owner = owner;
    }

    TextView titleView;
    TextView timeView;
    TextView amountView;
    ImageView iconView;
    LinearLayout extraLayout;
    ImageLoader.ImageContainer imageRequest;

}
