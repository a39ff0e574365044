package com.caldelor.merchant.util;

import android.util.Log;

/**
 * The Class LogUtils.
 */
public final class LogUtils {

	/**
	 * Gets the simple class name when withName is on, else an empty string.
	 * 
	 * @param clazz
	 * @param withName
	 * @return
	 */
	public static String getClassName(Class clazz, boolean withName) {
		// An empty name switches off logInfo and logDebug for that tag.
		return withName ? clazz.getSimpleName() : "";
	}

	/**
	 * Method to format a message with a tag.
	 * 
	 * @param tag
	 *            The tag to use.
	 * @param message
	 *            The message to log.
	 * @return The formatted message.
	 */
	private static String formatMessage(String tag, String message) {
		// All output shares the "merchant" logcat tag, and the caller's tag goes into the text as
		// "tag - message".
		return tag + " - " + message;
	}

	/**
	 * Log an error message.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 */
	public static void logError(String tag, String message) {
		Log.e("merchant", formatMessage(tag, message));
	}

	/**
	 * Log an error message with the given throwable.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 * @param throwable
	 *            The throwable to log.
	 */
	public static void logError(String tag, String message, Throwable throwable) {
		Log.e("merchant",
				formatMessage(tag, message), throwable);
	}

	/**
	 * Log a warning message.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 */
	public static void logWarning(String tag, String message) {
		Log.w("merchant", formatMessage(tag, message));
	}

	/**
	 * Log an information message if the tag is not empty.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 */
	public static void logInfo(String tag, String message) {
		// An empty tag suppresses the message. logError, logWarning and logVerbose have no such
		// check.
		if (!"".equals(tag)) {
			Log.i("merchant",
					formatMessage(tag, message));
		}
	}

	/**
	 * Log a debugging message if the tag is not empty.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 */
	public static void logDebug(String tag, String message) {
		if (!"".equals(tag)) {
			Log.d("merchant",
					formatMessage(tag, message));
		}
	}

	/**
	 * Log a debugging message with a throwable, if the tag is not empty.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 * @param throwable
	 *            The throwable.
	 */
	public static void logDebug(String tag, String message, Throwable throwable) {
		if (!"".equals(tag)) {
			Log.d("merchant",
					formatMessage(tag, message), throwable);
		}
	}

	/**
	 * Log a verbose message.
	 * 
	 * @param tag
	 *            The tag to log with the message.
	 * @param message
	 *            The message to log.
	 */
	public static void logVerbose(String tag, String message) {
		Log.v("merchant",
				formatMessage(tag, message));
	}
}
