// Stand-in for the EaseUI library, which can't be had here.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/** No emoji images here: the text is returned as it is, as a Spannable. */
public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
