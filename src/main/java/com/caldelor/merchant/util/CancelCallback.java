package com.caldelor.merchant.util;

/**
 * The Interface CancelCallback.
 */
public interface CancelCallback {
	
	/**
	 * On cancel.
	 * 
	 * @param text
	 *            the text
	 */
	void onCancel(String text);
}
