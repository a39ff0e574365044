/*
 * Carries one string payload, data, on top of BaseDto, and returns it as stored.
 */
package com.caldelor.merchant.presentation.model;

public class IMZnkeServiceDto extends BaseDto
{

    private String data;

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }
}
