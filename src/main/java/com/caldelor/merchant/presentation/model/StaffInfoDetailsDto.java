/*
 * A single named entry in StaffInfoDto's merRole list; only the name is kept.
 */
package com.caldelor.merchant.presentation.model;

public class StaffInfoDetailsDto extends BaseDto
{

    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
