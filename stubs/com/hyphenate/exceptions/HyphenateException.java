// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    /**
     * No error code is kept, unlike the SDK's exception.
     */
    public HyphenateException(String message) {
        super(message);
    }
}
