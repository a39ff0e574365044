/*
 * Adds a "reached bottom" callback and banner touch handling to BaseWebView. onScrollChanged
 * compares the scaled content height with the visible bottom edge and calls
 * OnScrollToBottomListener at most once per touch gesture, because each ACTION_DOWN re-arms it.
 * The listener's return value decides whether it may ever fire again. After setHasBanner(true), a
 * touch that starts inside the visible part of the banner asks the grandparent view not to
 * intercept, so the gesture stays with this view until ACTION_UP.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.caldelor.merchant.util.DimensionUtils;

public class ExWebView extends BaseWebView {
    public static final String TAG = ExWebView.class.getSimpleName();

    private OnScrollToBottomListener scrollListener;
    /**
     * bottomArmed is cleared after each call and set again on touch down; bottomEnabled turns
     * false for good once the listener returns false.
     */
    private boolean bottomArmed = true;
    private boolean bottomEnabled = true;

    /**
     * Converts 150dp to pixels. Field initializers run after the superclass constructor, so
     * getContext() already returns the context here.
     */
    private float bannerHeight = DimensionUtils.toPxFloat(getContext(), 150f);
    private boolean touchInBanner = false;
    private boolean hasBanner = false;

    public ExWebView(Context context) {
        super(context);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The 1px tolerance absorbs rounding from the float scale: content height 2000 times scale
        // 1.5 is 3000, and view height 1200 plus scrollY 1799 is 2999, which counts as the bottom.
        if (getTotalHeight() - getCurrentHeight() <= 1) {
            if (scrollListener != null && bottomArmed && bottomEnabled) {
                bottomEnabled = scrollListener.onScrollToBottom();
                bottomArmed = false;
            }
        }
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
            bottomArmed = true; //用户很有可能重新拖动，加锁以保证可以重新触发底部事件.
        }
        if (hasBanner) {
            final int action = MotionEventCompat.getActionMasked(ev);
            if (action == MotionEvent.ACTION_DOWN) {
                // The visible part of the banner shrinks as the page scrolls: with bannerHeight
                // 450px and scrollY 100, only touches at y < 350 count.
                if (ev.getY() < (bannerHeight - getScrollY())) {
                    touchInBanner = true;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }

            }
            if (action == MotionEvent.ACTION_MOVE) {
                if (touchInBanner) {
                    if (ev.getY() < (bannerHeight - getScrollY())) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                releaseIntercept();
            }
        }
        return super.onTouchEvent(ev);
    }

    private void releaseIntercept() {
        touchInBanner = false;
        getParent().getParent().requestDisallowInterceptTouchEvent(false);
    }

    /**
     * getContentHeight is in CSS pixels, so it is multiplied by the scale before it is compared
     * with view pixels.
     */
    public float getTotalHeight() {
        return getContentHeight() * getScale();
    }

    public float getCurrentHeight() {
        return getHeight() + getScrollY();
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.scrollListener = listener;
    }

}
