/*
 * Prints to logcat under the tag "Logger" at LogConfig's priority, unless logging is disabled or
 * the mode is NONE.
 */
package com.caldelor.merchant.log;

import android.util.Log;

/**
 * Writes to logcat at the configured priority, formatting the message with its arguments.
 */
final class LogPrinterImpl implements LogPrinter {
    private final LogConfig config = new LogConfig();

    @Override
    public void print(String message, Object... objects) {
        if (!config.isEnabled() || config.getMode() == LogLevel.NONE) {
            return;
        }
        // Without arguments the message is printed as it is, so a literal % needs no escaping.
        Log.println(config.getPriority(), "Logger",
                objects.length == 0 ? message : String.format(message, objects));
    }
}
