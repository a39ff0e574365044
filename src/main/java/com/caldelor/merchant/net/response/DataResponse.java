/*
 * Adds one typed value, null until set, to the flag, code, message and extra fields inherited from
 * ResponseBase.
 */
package com.caldelor.merchant.net.response;

public class DataResponse<T> extends ResponseBase {

    private static final long serialVersionUID = 669833833559197304L;
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
