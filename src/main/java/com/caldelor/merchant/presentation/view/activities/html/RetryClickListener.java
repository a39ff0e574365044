/*
 * Routes clicks on the retry button to retryLoad, which reloads only when the network is
 * available.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final AdsHtmlActivity_ activity;
    RetryClickListener(AdsHtmlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryLoad();
    }
}
