/*
 * Rounds a stopped wheel up to the next boundary: with itemHeight 60 and lastScrollY 170, the
 * remainder of 50 scrolls to 180 and selects 2 plus offset plus 1, then notifies.
 */
package com.caldelor.merchant.presentation.view.widgets;

class WheelSnapForwardRunnable implements Runnable {
    final WheelSnapRunnable task;
    final int remainder;
    final int index;

    WheelSnapForwardRunnable(WheelSnapRunnable _task, int _remainder, int _index) {
        task = _task;
        remainder = _remainder;
        index = _index;
    }

    @Override
    public void run() {
        task.wheel.smoothScrollTo(0, task.wheel.lastScrollY - remainder + task.wheel.itemHeight);
        task.wheel.selectedIndex = index + task.wheel.offset+1;
        task.wheel.onSelectedCallBack();
    }
}
