/*
 * Plain holder for one server reply: a boolean flag plus status, message, detail and data strings.
 * Each string starts as null and the flag as false until something sets it. The class does no
 * parsing or checking of its own; whatever fills it sets each field separately.
 */
package com.caldelor.merchant.net.response;

/**
 * Status, message and detail are reached through accessors. data, the reply's "data" text, is a
 * public field.
 */
public final class ApiEnvelope {
    public String data;
    /**
     * Defaults to false, so an envelope whose flag was never set reads as not flagged.
     */
    private boolean flag;
    private String status;
    private String message;
    private String detail;

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        final StringBuilder res = new StringBuilder();
        return res.toString();
    }
}
