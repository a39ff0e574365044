/*
 * Holds the phone number bound to the account, as a string that is null when absent.
 */
package com.caldelor.merchant.presentation.model;

public class UserBindingInfoDto extends BaseDto
{

    private String bindPhoneNo;

    public String getBindPhoneNo()
    {
        return bindPhoneNo;
    }

    public void setBindPhoneNo(String bindPhoneNo)
    {
        this.bindPhoneNo = bindPhoneNo;
    }
}
