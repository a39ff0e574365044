/*
 * A scrolling wheel built as a ScrollView around one vertical LinearLayout of TextView rows,
 * padded with `offset` blank rows at each end. setItems rebuilds the rows; the first row it
 * creates is measured, and that height fixes the wheel to exactly 2*offset+1 rows. Every scroll
 * change recolours the row nearest the middle. When the finger lifts, the scroll position is
 * recorded and scrollerTask is posted after checkInterval ms. The divider background reads the
 * package-private paint, viewWidth and selectedAreaBorder, so those are prepared before the
 * drawable is built.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of text items. The selected item sits in the middle row between two divider
 * lines; after a fling the wheel snaps to the nearest item (WheelSnapRunnable).
 */
public class WheelView extends ScrollView {

    /** Empty rows above and below the items, so the first and last can reach the middle. */
    int offset = 1;
    /**
     * Counts the padding rows: setSeletion stores position + offset and getSeletedIndex subtracts
     * it again, so the default of 1 with offset 1 reads back as item 0.
     */
    int selectedIndex = 1;
    /**
     * Stays 0 until createView measures its first row; refreshItemView treats 0 as the top
     * position so it never divides by zero.
     */
    int itemHeight = 0;
    /**
     * Scroll position captured when the finger lifts, just before scrollerTask is posted.
     */
    int lastScrollY;
    int viewWidth;
    Paint paint;
    Runnable scrollerTask;
    /**
     * Delay in milliseconds between the finger lifting and the first run of scrollerTask.
     */
    int checkInterval = 50;
    private final LinearLayout views;
    /**
     * Holds the blank padding entries as well as the real ones, and views holds one TextView per
     * entry in the same order.
     */
    private final List<String> items = new ArrayList<String>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        scrollerTask = new WheelSnapRunnable(this);
    }

    /**
     * Rebuilds everything from scratch, so a list of three with offset 1 gives five rows: blank,
     * a, b, c, blank. It does not reset the scroll position or selectedIndex.
     */
    public void setItems(List<String> list) {
        items.clear();
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        // Scroll 0 highlights row `offset`, which is the first real item.
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        // 15dp of padding on every side, converted to pixels for this screen.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row ever measured sets the height; setItems never clears itemHeight, so
        // later lists keep that first height.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            // With offset 1 and a 60px row the wheel is 180px tall, so the middle row lines up
            // with selectedAreaBorder.
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight * (offset * 2 + 1)));
        }
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Darkens the row in the middle of the wheel. */
    private void refreshItemView(int y) {
        // Rounds the scroll to the nearest row, then shifts by offset to reach the middle row:
        // itemHeight 60 and y 95 give (95+30)/60 = 2, plus 1 is row 3, the third real item.
        int position = (itemHeight == 0 ? 0 : (y + itemHeight / 2) / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    /** The top and bottom of the middle row, where the divider lines are drawn. */
    int[] selectedAreaBorder() {
        // With itemHeight 60 and offset 1 this gives {60, 120}.
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The argument is ignored; before a size is known the screen width stands in for
        // viewWidth, and the paint is created only once.
        if (viewWidth == 0) {
            viewWidth = getResources().getDisplayMetrics().widthPixels;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.parseColor("#83cde6"));
            paint.setStrokeWidth(2f);
        }
        super.setBackgroundDrawable(new WheelDividerDrawable(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Installs the background again, so a fresh divider drawable is built for the new width.
        viewWidth = w;
        setBackgroundDrawable(null);
    }

    void onSelectedCallBack() {
        refreshItemView(getScrollY());
    }

    public void setSeletion(int position) {
        selectedIndex = position + offset;
        // Posted rather than scrolled at once, so the scroll runs on a later turn of the message
        // loop.
        post(new WheelScrollToItemRunnable(this, position));
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    @Override
    public void fling(int velocityY) {
        // Slows every fling to a third: a velocity of 3000 becomes 1000.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_UP starts the snap check; super still receives every event, so ordinary
        // dragging keeps working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, checkInterval);
        }
        return super.onTouchEvent(ev);
    }
}
