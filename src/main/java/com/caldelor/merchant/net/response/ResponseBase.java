/*
 * Serializable base for replies carrying a flag, a code, a message and an extra string;
 * DataResponse, ListResponse and TextResponse each add their own payload on top of these fields.
 */
package com.caldelor.merchant.net.response;

import java.io.Serializable;

public class ResponseBase implements Serializable {

    private static final long serialVersionUID = -5179722429091141115L;
    /**
     * False until set, so a reply that never had its flag set reads as not flagged.
     */
    private boolean flag;
    private String code;
    private String message;
    private String extra;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
