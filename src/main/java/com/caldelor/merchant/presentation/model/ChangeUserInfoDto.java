/*
 * Holds only a success flag, false until set; it does not extend BaseDto.
 */
package com.caldelor.merchant.presentation.model;

public class ChangeUserInfoDto
{

    boolean success;

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }
}
