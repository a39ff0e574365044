/*
 * Smoothly scrolls the wheel so that item index sits at scrollY index * itemHeight: index 3 with
 * itemHeight 60 scrolls to 180.
 */
package com.caldelor.merchant.presentation.view.widgets;

class WheelScrollToItemRunnable implements Runnable {
    final WheelView wheel;
    final int index;

    WheelScrollToItemRunnable(WheelView _wheel, int _index) {
        wheel = _wheel;
        index = _index;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, index * wheel.itemHeight);
    }
}
