/*
 * type selects which kind of stored push message is loaded; nothing is returned.
 */
package com.caldelor.merchant.presentation.upgrade;

/**
 * Loads the stored push messages of one type; QueryHandler looks them up in MessageStore.
 */
public interface MessageQuery {
    void loadMessages(String type);
}
