/*
 * Scheme-aware web client for MemberHtmlBaseActivity. It keeps the activity's currentUrl in step
 * with the page being loaded and swaps to the error layout when loading fails.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.merchant.web.SchemeWebViewClient;

class MemberWebViewClient extends SchemeWebViewClient {
    final MemberHtmlBaseActivity activity;

    public MemberWebViewClient(MemberHtmlBaseActivity activity, Context context, Activity hostActivity) {
        super(context, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Updated on every navigation, including back steps. currentUrl therefore names the latest
        // page started, not the first one loaded.
        activity.currentUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Runs after the base error handling, then hides the web view and shows the error layout.
        activity.webView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }
}
