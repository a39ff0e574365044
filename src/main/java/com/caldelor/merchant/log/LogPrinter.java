/*
 * Output contract for Logger: a message plus optional formatting arguments.
 */
package com.caldelor.merchant.log;

public interface LogPrinter {
    void print(String message, Object... objects);
}
