package com.caldelor.merchant.util;

import android.content.DialogInterface;

/**
 * Negative dialog button listener that passes the button text to the
 * cancel callback.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	/** The callback. */
	final CancelCallback callback;

	/** The text. */
	final String text;

	/**
	 * Instantiates a new cancel click listener.
	 * 
	 * @param callback
	 *            the callback
	 * @param text
	 *            the text
	 */
	CancelClickListener(CancelCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			// With a null callback, a click only dismisses the dialog. Otherwise the button text
			// is handed over.
			callback.onCancel(text);
		}
	}
}
