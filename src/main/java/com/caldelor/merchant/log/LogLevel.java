/*
 * Two log modes, FULL and NONE, as referenced by LogConfig.
 */
package com.caldelor.merchant.log;

public enum LogLevel {
    FULL,

    NONE
}
