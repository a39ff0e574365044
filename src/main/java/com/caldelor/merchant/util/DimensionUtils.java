/*
 * Converts dp values to pixels using the display metrics of the context it is given, either as an
 * exact float or rounded to an int.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {

    /**
     * Converts dp to pixels for the context's display.
     */
    public static float toPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int toPxInt(Context context, float dp) {
        // Rounds to the nearest pixel: 10.3dp at density 1.5 gives 15.45, which becomes 15.
        return Math.round(toPxFloat(context, dp));
    }
}
