/*
 * Plain data object for one MessageBox row, tied to MessageBoxDao by the session's registration.
 * Every field is a reference or boxed type, so each value can be null. The object has two
 * constructors and a getter and setter per field, with no checks or derived values.
 */
package com.caldelor.merchant.daogenerator;

import java.util.Date;

public class MessageBox {
    /**
     * A boxed Long, so null can stand for an object that has no key.
     */
    private Long key;

    /**
     * Boxed, so a missing status (null) stays distinct from a status of 0.
     */
    private Integer status;

    private String title;

    private String body;

    private String sender;

    private String receiver;

    private String extra;

    private String url;

    private String icon;

    private String label;

    private String remark;

    /**
     * Three states: null, true or false. Unboxing getRead() into a plain boolean throws
     * NullPointerException when it is null.
     */
    private Boolean read;

    /**
     * The getter returns this same mutable Date instance, so a caller that changes it changes this
     * object.
     */
    private Date createdTime;

    /**
     * Leaves every field null.
     */
    public MessageBox() {
    }

    /**
     * Assigns each argument straight to its field without checks, so null arguments pass through
     * unchanged.
     */
    public MessageBox(Long key, Integer status, String title, String body, String sender, String receiver, String extra, String url, String icon, String label, String remark, Boolean read, Date createdTime) {
        this.key = key;
        this.status = status;
        this.title = title;
        this.body = body;
        this.sender = sender;
        this.receiver = receiver;
        this.extra = extra;
        this.url = url;
        this.icon = icon;
        this.label = label;
        this.remark = remark;
        this.read = read;
        this.createdTime = createdTime;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the boxed value, so callers must handle null before treating it as a boolean.
     */
    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }
}
