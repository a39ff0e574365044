/*
 * Caches the type, time, amount and order TextViews of one reward row.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.TextView;

class RewardViewHolder {
    TextView typeView;
    TextView timeView;
    TextView amountView;
    TextView orderView;
}
