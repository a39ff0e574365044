/*
 * Contract for the account settings actions: logout, the version check, and reading or clearing
 * the cache size shown in a given TextView.
 */
package com.caldelor.merchant.presentation.account;

import android.widget.TextView;

/**
 * In CachePresenter, logout sends the logout request and checkUpdate runs the version check.
 */
public interface CacheOps {


    void logout();

    void loadCacheSize(TextView cacheSize);

    void checkUpdate();

    void clearCache(TextView cacheSize);
}
