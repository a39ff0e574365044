package com.caldelor.merchant.presentation.account;

import android.widget.TextView;

/**
 * In CachePresenter, showCacheCleared sends the logout request and logout runs the version check.
 */
public interface CacheView {


    void showCacheCleared();

    void loadCacheSize(TextView cacheSize);

    void logout();

    void clearCache(TextView cacheSize);
}
