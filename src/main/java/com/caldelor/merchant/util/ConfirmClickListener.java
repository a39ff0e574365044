package com.caldelor.merchant.util;

import android.content.DialogInterface;

/**
 * Positive dialog button listener that passes the button text to the
 * confirm callback.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {

	/** The callback. */
	final ConfirmCallback callback;

	/** The text. */
	final String text;

	/**
	 * Instantiates a new confirm click listener.
	 * 
	 * @param callback
	 *            the callback
	 * @param text
	 *            the text
	 */
	ConfirmClickListener(ConfirmCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			// The button's own text is passed on, so one callback can tell which label was chosen.
			// With a null callback, a click only dismisses the dialog.
			callback.onConfirm(text);
		}
	}
}
