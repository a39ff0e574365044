/*
 * Builds and shows a two-button alert dialog and returns it, so the caller can keep a reference
 * and dismiss it later.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static AlertDialog showDialog(Context context, String title,
			String content, String cancelText, String confirmText,
			CancelCallback cancelCallback, ConfirmCallback confirmCallback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Each listener gets its own button's text, so cancelCallback receives cancelText and
		// confirmCallback receives confirmText; with a null callback, that button just closes the
		// dialog.
		builder.setTitle(title)
				.setMessage(content)
				.setNegativeButton(cancelText,
						new CancelClickListener(cancelCallback, cancelText))
				.setPositiveButton(confirmText,
						new ConfirmClickListener(confirmCallback, confirmText));
		AlertDialog msgDialog = builder.create();
		msgDialog.show();
		return msgDialog;
	}
}
