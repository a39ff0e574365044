/*
 * Carries a bill id, an emplComm string and a creation time on top of BaseDto's status fields,
 * through plain accessors.
 */
package com.caldelor.merchant.presentation.model;

public class DivideDto extends BaseDto
{

    private String emplComm;
    private String billId;
    /**
     * A long that reads 0 until set; its unit is whatever the source supplies.
     */
    private long createdTime;

    public String getBillId()
    {
        return billId;
    }

    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
    }

    public String getEmplComm()
    {
        return emplComm;
    }

    public void setEmplComm(String emplComm)
    {
        this.emplComm = emplComm;
    }
}
