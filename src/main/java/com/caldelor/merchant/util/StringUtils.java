/*
 * Null-safe emptiness test: true for null or zero length; whitespace-only text counts as
 * non-empty.
 */
package com.caldelor.merchant.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }
}
