package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.merchant.R;

public class ItemViewHolder {
    
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    
    UserRoundHeadImage headImage;
    TextView nameText;
    TextView timeText;
    
    NetworkImageView picture;
    TextView titleText;
    TextView contentText;
    TextView priceText;
    TextView countText;
    TextView statusText;
    TextView dateText;
    
    TextView addressText;
    TextView phoneText;
    TextView remarkText;
    TextView amountText;
    TextView actionText;
    
    public ItemViewHolder(View view) {
        topLayout = (LinearLayout) view.findViewById(R.id.top_layout);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        
        headImage = (UserRoundHeadImage) view.findViewById(R.id.head_image);
        nameText = (TextView) view.findViewById(R.id.name_text);
        timeText = (TextView) view.findViewById(R.id.time_text);
        
        picture = (NetworkImageView) view.findViewById(R.id.network_image);
        titleText = (TextView) view.findViewById(R.id.title_text);
        contentText = (TextView) view.findViewById(R.id.content_text);
        priceText = (TextView) view.findViewById(R.id.price_text);
        countText = (TextView) view.findViewById(R.id.count_text);
        statusText = (TextView) view.findViewById(R.id.status_text);
        dateText = (TextView) view.findViewById(R.id.date_text);
        
        addressText = (TextView) view.findViewById(R.id.address_text);
        phoneText = (TextView) view.findViewById(R.id.phone_text);
        remarkText = (TextView) view.findViewById(R.id.remark_text);
        amountText = (TextView) view.findViewById(R.id.amount_text);
        
        actionText = (TextView) view.findViewById(R.id.action_text);
        
    }
}
