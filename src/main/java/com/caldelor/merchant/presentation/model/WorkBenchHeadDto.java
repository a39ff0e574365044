/*
 * Holds the workbench header counters, member totals and store, service and self order counts and
 * sums, overall and for today, all as strings beside BaseDto's status fields. Callers either fill
 * each field through its setter or call setDefaltValue to replace the nulls with "0"; getters
 * return exactly what was stored.
 */
package com.caldelor.merchant.presentation.model;

/**
 * 工作台显示数据
 */
public class WorkBenchHeadDto extends BaseDto
{

    /**
     * Ten string fields that start as null; values are kept as text, so any count or sum must be
     * parsed before arithmetic.
     */
    private String myMemNum, storeOrdersNum, serviceOrdersNum, selfOrdersNum, myMemNumToday,
            serviceOrdersNumToday, storeOrdersNumToday, storeOrdersSumToday, selfOrdersNumToday,
            selfOrdersSumToday;


    /**
     * Sets all ten counters to "0" and leaves the inherited BaseDto fields untouched. Calling it
     * after the setters overwrites their values, so when used as a default it has to run before
     * them.
     */
    public void setDefaltValue()
    {
        this.myMemNum = "0";
        this.storeOrdersNum ="0";
        this.serviceOrdersNum="0";
        this.selfOrdersNum="0";
        this.myMemNumToday="0";
        this.serviceOrdersNumToday="0";
        this.storeOrdersNumToday="0";
        this.storeOrdersSumToday="0";
        this.selfOrdersNumToday="0";
        this.selfOrdersSumToday="0";
    }

    /**
     * Setters accept any string, including null, with no check that it is numeric.
     */
    public void setMyMemNum(String myMemNum)
    {
        this.myMemNum = myMemNum;
    }

    public void setStoreOrdersNum(String storeOrdersNum)
    {
        this.storeOrdersNum = storeOrdersNum;
    }

    public void setServiceOrdersNum(String serviceOrdersNum)
    {
        this.serviceOrdersNum = serviceOrdersNum;
    }

    public void setSelfOrdersNum(String selfOrdersNum)
    {
        this.selfOrdersNum = selfOrdersNum;
    }

    public void setMyMemNumToday(String myMemNumToday)
    {
        this.myMemNumToday = myMemNumToday;
    }

    public void setServiceOrdersNumToday(String serviceOrdersNumToday)
    {
        this.serviceOrdersNumToday = serviceOrdersNumToday;
    }

    public void setStoreOrdersNumToday(String storeOrdersNumToday)
    {
        this.storeOrdersNumToday = storeOrdersNumToday;
    }

    public void setStoreOrdersSumToday(String storeOrdersSumToday)
    {
        this.storeOrdersSumToday = storeOrdersSumToday;
    }

    public void setSelfOrdersNumToday(String selfOrdersNumToday)
    {
        this.selfOrdersNumToday = selfOrdersNumToday;
    }

    public void setSelfOrdersSumToday(String selfOrdersSumToday)
    {
        this.selfOrdersSumToday = selfOrdersSumToday;
    }

    public String getMyMemNum()
    {
        return myMemNum;
    }

    public String getStoreOrdersNum()
    {
        return storeOrdersNum;
    }

    public String getServiceOrdersNum()
    {
        return serviceOrdersNum;
    }

    public String getSelfOrdersNum()
    {
        return selfOrdersNum;
    }

    public String getMyMemNumToday()
    {
        return myMemNumToday;
    }

    public String getServiceOrdersNumToday()
    {
        return serviceOrdersNumToday;
    }

    public String getStoreOrdersNumToday()
    {
        return storeOrdersNumToday;
    }

    public String getStoreOrdersSumToday()
    {
        return storeOrdersSumToday;
    }

    public String getSelfOrdersNumToday()
    {
        return selfOrdersNumToday;
    }

    public String getSelfOrdersSumToday()
    {
        return selfOrdersSumToday;
    }
}
