/*
 * Adds a plain text data field, null until set, to the fields of ResponseBase.
 */
package com.caldelor.merchant.net.response;

public class TextResponse extends ResponseBase {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
