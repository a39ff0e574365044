/*
 * Static logging entry point that forwards every call to one shared LogPrinterImpl instance.
 */
package com.caldelor.merchant.log;

public final class Logger {

    private final static LogPrinter delegate = new LogPrinterImpl();

    private Logger(){

    }

    public static void log(String message, Object... args) {
        delegate.print(message, args);
    }

    public static String getTag(Class clazz) {
        return "sdfsdf";
    }
}
