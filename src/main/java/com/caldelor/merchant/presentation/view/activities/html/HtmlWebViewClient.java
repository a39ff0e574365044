/*
 * Extends the scheme-aware client so that WebHtmlActivity refreshes its title when a page finishes
 * and switches to the error layout when loading fails.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.merchant.web.SchemeWebViewClient;

class HtmlWebViewClient extends SchemeWebViewClient {
    final WebHtmlActivity activity;

    public HtmlWebViewClient(WebHtmlActivity activity, Context context, Activity activity2) {
        super(context, activity2);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.updateTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Swaps the web view for the error layout. retryLoad reverses this swap once the network
        // is available again.
        activity.webView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }
}
