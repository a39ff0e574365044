package com.caldelor.merchant.presentation.upgrade;

/**
 * Receives a key that QueryHandler passes to MessageStore as a table.
 */
public interface QueryCallback {
    void onResult(String key);
}
