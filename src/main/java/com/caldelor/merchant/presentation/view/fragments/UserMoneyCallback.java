/*
 * Receives the outcome of a user-money load, either a failure message or the loaded UserMoneyDto.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.caldelor.merchant.presentation.model.UserMoneyDto;

public interface UserMoneyCallback
{
    public void onMoneyFailed(String s);

    public void onMoneyLoaded(UserMoneyDto usermoneyDto);
}
