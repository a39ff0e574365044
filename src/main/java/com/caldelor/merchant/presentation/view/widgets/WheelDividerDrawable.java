/*
 * Draws two horizontal lines across the wheel's viewWidth at the two values returned by
 * selectedAreaBorder, using the wheel's paint. Calls that set alpha or a color filter have no
 * effect, because the drawing depends only on the wheel's state.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {
    final WheelView wheel;

    WheelDividerDrawable(WheelView _wheel) {
        super();
        wheel = _wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(0f, wheel.selectedAreaBorder()[0], wheel.viewWidth, wheel.selectedAreaBorder()[0], wheel.paint);
        canvas.drawLine(0f, wheel.selectedAreaBorder()[1], wheel.viewWidth, wheel.selectedAreaBorder()[1], wheel.paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
