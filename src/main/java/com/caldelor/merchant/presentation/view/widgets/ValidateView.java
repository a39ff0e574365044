/*
 * generateCode fills three parallel arrays of codeLength: the characters, their tilt angles and
 * their colors. onDraw reads these arrays. They start empty, so until then only the background is
 * drawn. Nothing here calls invalidate, so a new code appears on the next redraw.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Image code of the find-password screen: draws the characters of the last generateCode, each
 * slightly turned, over a few noise lines.
 */
public class ValidateView extends View {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int codeLength = 4;
    private String[] code = new String[0];
    private int[] angles = new int[0];
    private int[] colors = new int[0];

    public ValidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new length takes effect only at the next generateCode; zero gives an empty code.
     */
    public void setValidateCodeLenght(int length) {
        codeLength = length;
    }

    /**
     * A new code, one single-character String per position.
     */
    public String[] generateCode() {
        code = new String[codeLength];
        angles = new int[codeLength];
        colors = new int[codeLength];
        for (int i = 0; i < codeLength; i++) {
            code[i] = String.valueOf(CHARS.charAt(random.nextInt(CHARS.length())));
            // nextInt(31) gives 0 to 30, so angles run from -15 to 15 degrees.
            angles[i] = random.nextInt(31) - 15;
            colors[i] = Color.rgb(random.nextInt(120), random.nextInt(120), random.nextInt(160));
        }
        // The array itself is returned, the same one onDraw reads.
        return code;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(232, 238, 248));
        if (code.length == 0) {
            return;
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < code.length; i++) {
            // Keeps the letter's RGB but sets alpha to 0x60, so each line is a faint copy of its
            // letter's color.
            paint.setColor((colors[i] & 0x00ffffff) | 0x60000000);
            canvas.drawLine(0, height * (i + 1) / (code.length + 1), width, height * (code.length - i) / (code.length + 1), paint);
        }
        float cell = width / (float) code.length;
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length; i++) {
            float x = cell * (i + 0.5f);
            float y = height * 0.7f;
            paint.setColor(colors[i]);
            canvas.save();
            canvas.rotate(angles[i], x, y);
            canvas.drawText(code[i], x, y, paint);
            canvas.restore();
        }
    }
}
