/*
 * Adds one typed value, null until set, to the success flag and request head of BaseResponse.
 */
package com.caldelor.merchant.net.response;

public class ValueResponse<T> extends BaseResponse {

    private static final long serialVersionUID = 669833833559197304L;
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
