/*
 * Caches the four TextViews of a list_divide_item row for RemainAdapter.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.widget.TextView;

class RemainViewHolder{
    TextView timeView;
    TextView itemNoView;
    TextView amountView;
    TextView requestIdView;
}
