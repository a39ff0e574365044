/*
 * Caches the four TextViews of one list_divide_item row for DivideAdapter.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.TextView;

class DivideViewHolder {
    TextView timeView;
    TextView labelView;
    TextView amountView;
    TextView billIdView;

}
