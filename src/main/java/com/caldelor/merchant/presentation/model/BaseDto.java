/*
 * Common base for the response DTOs, carrying a success flag and the secure, code and message
 * strings that subclasses inherit through these setters and getters.
 */
package com.caldelor.merchant.presentation.model;

import java.io.Serializable;

/**
 * 基本实体类
 */
public class BaseDto implements Serializable
{

    /**
     * Fixed serialization id; without it the JVM derives one from the class shape, which changes
     * whenever members change.
     */
    private static final long serialVersionUID = 5660633701487546758L;
    private boolean success;
    private String secure;
    private String code;
    private String message;

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    public void setSecure(String secure)
    {
        this.secure = secure;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public boolean isSuccess()
    {
        return success;
    }

    /**
     * getSecure and getCode return Object although the fields are String, so callers must cast to
     * use the text.
     */
    public Object getSecure()
    {
        return secure;
    }

    public Object getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}
