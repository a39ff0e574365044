/*
 * Carries an amount, a request id, an item number and a creation time alongside BaseDto's status
 * fields, exposed through plain accessors.
 */
package com.caldelor.merchant.presentation.model;

public class RemainDto extends BaseDto
{

    /**
     * amount is kept as a string, so it arrives exactly as given and must be parsed before any
     * arithmetic.
     */
    private String amount, requestid, itemNo;
    /**
     * Reads 0 until set.
     */
    private long createdTime;

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public String getRequestid()
    {
        return requestid;
    }

    public void setRequestid(String requestid)
    {
        this.requestid = requestid;
    }

    public String getItemNo()
    {
        return itemNo;
    }

    public void setItemNo(String itemNo)
    {
        this.itemNo = itemNo;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
    }
}
