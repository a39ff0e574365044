/*
 * Chrome client that BaseWebView installs. It prints page console messages to standard output,
 * refuses geolocation prompts, and grants storage quota requests at twice the requested size.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

public class CustomWebChromeClient extends WebChromeClient {
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        System.out.println(message+" -- From line "+lineNumber +" of "+sourceID);
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // No page needs the position: it is refused, not granted to every origin unasked.
        callback.invoke(origin, false, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants double the estimate: an estimate of 5,000,000 bytes sets the quota to 10,000,000.
        quotaUpdater.updateQuota(estimatedSize*2);
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Same doubling for the app cache: a need of 1,000 bytes gives a quota of 2,000.
        quotaUpdater.updateQuota(spaceNeeded*2);
    }
}
