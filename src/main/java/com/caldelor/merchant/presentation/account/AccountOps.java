package com.caldelor.merchant.presentation.account;

/**
 * Session-keyed account requests. Offset is handed to ApiClient unchanged.
 */
public interface AccountOps {
    void requestRewards(String session);

    void requestRemain(String session, int offset);

    void requestWithdraw(String session, int offset);
}
