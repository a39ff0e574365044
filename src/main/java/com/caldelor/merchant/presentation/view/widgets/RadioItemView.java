/*
 * Holds the views of one tab item inflated from the tab item layout: a normal icon and a checked
 * icon, a label and a badge. The checked state is shown by swapping the alphas of the two icons.
 * It reads the owner's inflater and shared layout params, so it must be created after the owner's
 * init, and setBadge formats counts with the owner's formatCount.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.util.DimensionUtils;

class RadioItemView {
    final CustomRadioGroup owner;
    View root;
    ImageView selectedIcon;
    ImageView normalIcon;
    TextView label;
    TextView badgeView;

    public RadioItemView(CustomRadioGroup _owner, int _normal, int _selected, String labelStr, ViewGroup parent) {
        owner = _owner;
        // Inflated with attachToRoot false; CustomRadioGroup.addItem adds the root itself.
        root = owner.inflater.inflate(R.layout.template_tab_item, parent, false);
        normalIcon = (ImageView) root.findViewById(R.id.iv_normal);
        selectedIcon = (ImageView) root.findViewById(R.id.iv_normal2);
        label = (TextView) root.findViewById(R.id.tv_label);
        badgeView = (TextView) root.findViewById(R.id.tv_badge);
        normalIcon.setImageResource(_normal);
        normalIcon.setAlpha(1f);
        selectedIcon.setImageResource(_selected);
        selectedIcon.setAlpha(0f);
        label.setText(labelStr);
        // INVISIBLE rather than GONE, so the badge keeps its layout space while hidden.
        badgeView.setVisibility(View.INVISIBLE);
        root.setLayoutParams(owner.itemParams);
    }

    void setSelected(boolean selected) {
        if (selected) {
            normalIcon.setAlpha(0f);
            selectedIcon.setAlpha(1f);
        } else {
            normalIcon.setAlpha(1f);
            selectedIcon.setAlpha(0f);
        }
    }

    void setBadge(int count) {
        // A count of zero or less hides the badge. A positive count sizes it to a 15dp square with
        // a -10dp left margin and shows the capped text, so 150 shows "99".
        if (count <= 0) {
            badgeView.setVisibility(View.INVISIBLE);
        } else {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
            params.width = DimensionUtils.toPxInt(owner.getContext(), 15f);
            params.height = DimensionUtils.toPxInt(owner.getContext(), 15f);
            params.leftMargin = -DimensionUtils.toPxInt(owner.getContext(), 10f);

            badgeView.setLayoutParams(params);
            badgeView.setText(owner.formatCount(count));
            badgeView.setGravity(Gravity.CENTER);
            badgeView.setVisibility(View.VISIBLE);
        }
    }
}
