/*
 * Passes page titles reported by the WebView to WebHtmlActivity.updateTitle, which filters them
 * before showing them in the title view.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.webkit.WebView;

import com.caldelor.merchant.presentation.view.widgets.CustomWebChromeClient;

class HtmlChromeClient extends CustomWebChromeClient {
    final WebHtmlActivity activity;

    HtmlChromeClient(WebHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.updateTitle(title);
    }
}
