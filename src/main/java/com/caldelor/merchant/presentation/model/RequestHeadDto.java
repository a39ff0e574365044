/*
 * Header fields of a request: opt, sendTime and errCode, all strings. Unlike the other model
 * classes, it does not extend BaseDto.
 */
package com.caldelor.merchant.presentation.model;

public class RequestHeadDto
{

    private String opt;
    private String sendTime;
    private String errCode;

    public String getOpt()
    {
        return opt;
    }

    public void setOpt(String opt)
    {
        this.opt = opt;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getErrCode()
    {
        return errCode;
    }

    public void setErrCode(String errCode)
    {
        this.errCode = errCode;
    }
}
