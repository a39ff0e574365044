/*
 * Rebuilds one reused path on each draw, so the circle follows the current size.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The round avatar: an ImageView whose picture is clipped to a circle.
 */
public class UserRoundHeadImage extends ImageView {

    private final Path clip = new Path();

    public UserRoundHeadImage(Context context) {
        super(context);
    }

    public UserRoundHeadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The circle is centered and as wide as the shorter side: a 100 by 60 view gets radius 30
        // at (50, 30), cropping the sides.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
