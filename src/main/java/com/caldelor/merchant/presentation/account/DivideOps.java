/*
 * Implementations issue requests; pageNo picks the page of the dividend list fetched for the given
 * type.
 */
package com.caldelor.merchant.presentation.account;

/**
 * Contract for loading a user's dividend list and account balance.
 */
public interface DivideOps {

    void requestDivide(String userId, String type, int pageNo);

    void loadMoney(String userId);

}
