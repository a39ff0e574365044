/*
 * Polls the wheel's scroll position. While scrollY still differs from lastScrollY, it records the
 * new value and reposts the wheel's scrollerTask after checkInterval. Once two readings match, it
 * selects the item directly if the position is aligned; otherwise it posts a snap-forward or
 * snap-back runnable, depending on which boundary is closer.
 */
package com.caldelor.merchant.presentation.view.widgets;

class WheelSnapRunnable implements Runnable {
    final WheelView wheel;

    WheelSnapRunnable(WheelView _wheel) {
        wheel = _wheel;
    }

    @Override
    public void run() {
        int newY = wheel.getScrollY();
        if (wheel.lastScrollY - newY == 0) { // stopped
            final int remainder = wheel.lastScrollY % wheel.itemHeight;
            final int divided = wheel.lastScrollY / wheel.itemHeight;
            if (remainder == 0) {
                wheel.selectedIndex = divided + wheel.offset;
                wheel.onSelectedCallBack();
            } else {
                // Exactly half rounds back: with itemHeight 60, a remainder of 30 snaps back.
                if (remainder > wheel.itemHeight / 2) {
                    wheel.post(new WheelSnapForwardRunnable(this, remainder, divided));
                } else {
                    wheel.post(new WheelSnapBackRunnable(this, remainder, divided));
                }
            }
        } else {
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollerTask, wheel.checkInterval);
        }
    }
}
