/*
 * One reward record: a spread amount and a trade amount as doubles, a finish time as a long, and
 * the order id.
 */
package com.caldelor.merchant.presentation.model;

public class RewordDto extends BaseDto
{

    /**
     * The amounts are doubles, so 0.1 plus 0.2 gives 0.30000000000000004 unless it is rounded for
     * display.
     */
    private double spreadRaward;
    private double tradeRaward;
    private long finishedTime;
    private String orderId;

    public double getSpreadRaward()
    {
        return spreadRaward;
    }

    public void setSpreadRaward(double spreadRaward)
    {
        this.spreadRaward = spreadRaward;
    }

    public double getTradeRaward()
    {
        return tradeRaward;
    }

    public void setTradeRaward(double tradeRaward)
    {
        this.tradeRaward = tradeRaward;
    }

    public long getFinishedTime()
    {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime)
    {
        this.finishedTime = finishedTime;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }
}
