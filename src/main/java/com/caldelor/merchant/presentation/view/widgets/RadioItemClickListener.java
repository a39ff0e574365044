/*
 * Click handler bound to one item root. It checks that item through setCheckedIndex using its
 * fixed position, which also notifies the group's listener.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.View;

class RadioItemClickListener implements View.OnClickListener {
    final CustomRadioGroup group;
    final int position;

    RadioItemClickListener(CustomRadioGroup _group, int _position) {
        group = _group;
        position = _position;
    }

    @Override
    public void onClick(View view) {
        group.setCheckedIndex(position);
    }
}
