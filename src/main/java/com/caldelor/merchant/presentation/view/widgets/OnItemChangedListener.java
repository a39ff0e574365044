/*
 * CustomRadioGroup calls this, with no arguments, after every setCheckedIndex call.
 */
package com.caldelor.merchant.presentation.view.widgets;

public interface OnItemChangedListener {
    void onItemChanged();
}
