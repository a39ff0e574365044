package com.caldelor.merchant.presentation.account;

/**
 * Contract for loading data for one user id.
 */
public interface MessageView {

    void loadMessages(String userId);

}
