/*
 * Holds log settings: verbose priority, enabled, and FULL mode by default. The fields expose
 * getters only.
 */
package com.caldelor.merchant.log;

import android.util.Log;

public final class LogConfig {
    private int priority = Log.VERBOSE;
    private boolean enabled = true;
    private LogLevel mode = LogLevel.FULL;

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogLevel getMode() {
        return mode;
    }
}
