/*
 * Rebuilds one reused path on each draw, so a change of size takes effect without extra calls.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with round corners.
 */
public class RoundRectImageView extends ImageView {

    private final Path clip = new Path();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is an eighth of the shorter side: a 160 by 80 view gets 10.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw so that the image is drawn inside it.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
