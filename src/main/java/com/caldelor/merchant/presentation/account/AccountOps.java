package com.caldelor.merchant.presentation.account;

/**
 * Account requests by user id. The page number is handed to ApiClient unchanged.
 */
public interface AccountOps {
    void requestMoney(String userId);

    void requestRemain(String userId, int pageNo);

    void requestRewards(String userId, int pageNo);
}
