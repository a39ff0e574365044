/*
 * Chrome client for MemberHtmlBaseActivity that only forwards received titles to the base client.
 * Unlike HtmlChromeClient, it does not change any title view.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.webkit.WebView;

import com.caldelor.merchant.presentation.view.widgets.CustomWebChromeClient;

class MemberChromeClient extends CustomWebChromeClient {
    final MemberHtmlBaseActivity activity;

    MemberChromeClient(MemberHtmlBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
