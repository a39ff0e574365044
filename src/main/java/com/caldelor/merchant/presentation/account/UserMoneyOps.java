/*
 * Implementations report the result later, through a callback, instead of returning it.
 */
package com.caldelor.merchant.presentation.account;

/**
 * Contract for loading one user's account balance.
 */
public interface UserMoneyOps {

    void loadMoney(String userId);

}
