/*
 * Looks up the child views of a workbench header layout once and keeps them in package-private
 * fields, so code in the same package can fill them without searching the tree again. The ids are
 * generic layout names that don't follow the field names, so the constructor, not a field's name,
 * tells which widget a field holds.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.caldelor.merchant.R;

public class WorkBenchHeadViewHolder {
    
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    
    UserRoundHeadImage headImage;
    TextView nameText;
    TextView storeNameText;
    
    NetworkImageView picture;
    TextView memberCountText;
    TextView storeOrdersText;
    TextView serviceOrdersText;
    TextView selfOrdersText;
    TextView todayMembersText;
    TextView todayServiceOrdersText;
    
    TextView todayStoreOrdersText;
    TextView todayStoreSumText;
    TextView todaySelfOrdersText;
    TextView todaySelfSumText;
    TextView clearText;
    
    /**
     * All lookups happen here. An id missing from the layout leaves its field null, which only
     * fails later when the field is used. A view of the wrong type fails at once with a
     * ClassCastException.
     */
    public WorkBenchHeadViewHolder(View view) {
        topLayout = (LinearLayout) view.findViewById(R.id.top_layout);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        
        headImage = (UserRoundHeadImage) view.findViewById(R.id.head_image);
        nameText = (TextView) view.findViewById(R.id.name_text);
        storeNameText = (TextView) view.findViewById(R.id.time_text);
        
        // Volley's NetworkImageView, which loads its picture from a URL.
        picture = (NetworkImageView) view.findViewById(R.id.network_image);
        memberCountText = (TextView) view.findViewById(R.id.title_text);
        storeOrdersText = (TextView) view.findViewById(R.id.content_text);
        serviceOrdersText = (TextView) view.findViewById(R.id.price_text);
        selfOrdersText = (TextView) view.findViewById(R.id.count_text);
        todayMembersText = (TextView) view.findViewById(R.id.status_text);
        todayServiceOrdersText = (TextView) view.findViewById(R.id.date_text);
        
        todayStoreOrdersText = (TextView) view.findViewById(R.id.address_text);
        todayStoreSumText = (TextView) view.findViewById(R.id.phone_text);
        todaySelfOrdersText = (TextView) view.findViewById(R.id.remark_text);
        todaySelfSumText = (TextView) view.findViewById(R.id.amount_text);
        
        clearText = (TextView) view.findViewById(R.id.action_text);
        
    }
}
