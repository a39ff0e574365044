package com.caldelor.merchant.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Thin wrappers over Toast.makeText. They must run on a thread with a Looper, normally the main
 * thread.
 */
public class ToastUtils {
	/**
	 * set text from resources and show.
	 * 
	 * @param context
	 *            context
	 * @param resId
	 *            resId
	 * @param duration
	 *            duration
	 */
	public static void showResource(Context context, int resId, int duration) {
		// getText keeps any styling from the resource, unlike getString.
		CharSequence text = context.getResources().getText(resId);
		showTextWithDuration(context, text, duration);
	}

    /**
     * show text with the short duration.
     *
     * @param context
     *            context
     * @param text
     *            text
     */
    public static void showText(Context context, CharSequence text) {
        showTextWithDuration(context, text, Toast.LENGTH_SHORT);
    }

	/**
	 * show text with duration.
	 * 
	 * @param context
	 *            context
	 * @param text
	 *            text
	 * @param duration
	 *            Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void showTextWithDuration(Context context, CharSequence text,
			int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
