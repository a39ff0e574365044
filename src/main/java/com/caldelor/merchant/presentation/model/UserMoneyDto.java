/*
 * Holds three money totals, dividends, rewards and bal, as doubles next to BaseDto's status
 * fields, with plain accessors.
 */
package com.caldelor.merchant.presentation.model;

public class UserMoneyDto extends BaseDto
{

    /**
     * Unlike the string amounts in RemainDto these are doubles that read 0.0 when never set, so a
     * missing total and a zero total look the same.
     */
    private double allDividendsMoney;
    private double allRewardMoney;
    private double bal;

    public double getAllDividendsMoney()
    {
        return allDividendsMoney;
    }

    public void setAllDividendsMoney(double allDividendsMoney)
    {
        this.allDividendsMoney = allDividendsMoney;
    }

    public double getAllRewardMoney()
    {
        return allRewardMoney;
    }

    public void setAllRewardMoney(double allRewardMoney)
    {
        this.allRewardMoney = allRewardMoney;
    }

    public double getBal()
    {
        return bal;
    }

    public void setBal(double bal)
    {
        this.bal = bal;
    }
}
