package com.caldelor.merchant.util;

/**
 * The Interface ConfirmCallback.
 */
public interface ConfirmCallback {
	
	/**
	 * On confirm.
	 * 
	 * @param text
	 *            the text
	 */
	void onConfirm(String text);
}
