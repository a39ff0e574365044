/*
 * Lays out a horizontal tab bar of items that share the width equally. Each addItem call builds a
 * RadioItemView and gives its root a click listener that holds the item's position. A click or a
 * setCheckedIndex call swaps every item's icons and label color, then notifies the
 * OnItemChangedListener. setItemBadge passes a count to one item. RadioItemView reads the inflater
 * and the shared layout params, which init prepares, so items can only be added after
 * construction.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CustomRadioGroup extends LinearLayout {
    private static final int normalColor = Color.parseColor("#666666");
    private static final int blueColor = Color.parseColor("#4768f3");
    private static final int normalRed = Color.red(normalColor);
    private static final int normalGreen = Color.green(normalColor);
    private static final int normalBlue = Color.blue(normalColor);
    private static final int deltaRed = Color.red(blueColor) - normalRed;
    private static final int deltaGreen = Color.green(blueColor) - normalGreen;
    private static final int deltaBlue = Color.blue(blueColor) - normalBlue;

    /**
     * Every item root shares this one instance; with the weight of 1 set in init, items split the
     * leftover width equally.
     */
    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    LayoutInflater inflater;

    /**
     * Starts at 0, but no item looks checked until setCheckedIndex is called.
     */
    private int checkedIndex = 0;
    private List<RadioItemView> items = new ArrayList<>();
    private OnItemChangedListener itemListener;

    public CustomRadioGroup(Context context) {
        super(context);
        init();
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        itemParams.weight = 1;
        setOrientation(HORIZONTAL);
    }

    public void addItem(int normalIconId, int checkedIconId, String label) {
        RadioItemView item = new RadioItemView(this, normalIconId, checkedIconId, label, this);
        View root = item.root;
        // The index is read before the add, so the first item gets 0 and each index matches the
        // item's position in items.
        int index = items.size();
        root.setOnClickListener(new RadioItemClickListener(this, index));
        addView(root);
        items.add(item);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * An idx outside 0..size-1 unchecks every item but is still stored. The listener runs after
     * checkedIndex is updated, so it sees the new value, and it fires even when idx has not
     * changed.
     */
    public void setCheckedIndex(int idx) {
        for (int i = 0; i < items.size(); i++) {
            if (i == idx) {
                items.get(i).setSelected(true);
                items.get(i).label.setTextColor(blueColor);
            } else {
                items.get(i).setSelected(false);
                items.get(i).label.setTextColor(normalColor);
            }
        }
        checkedIndex = idx;
        if (itemListener != null) {
            itemListener.onItemChanged();
        }
    }

    /**
     * index must be a valid item position, or List.get throws IndexOutOfBoundsException.
     */
    public void setItemBadge(int index, int count) {
        items.get(index).setBadge(count);
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.itemListener = listener;
    }

    /**
     * Caps the badge text: 120 gives "99", 7 gives "7".
     */
    public String formatCount(int count) {
        return count > 99 ? "99" : String.valueOf(count);
    }
}
