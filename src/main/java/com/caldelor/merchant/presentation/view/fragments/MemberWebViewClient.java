/*
 * Web view client for the members fragment. It keeps the SchemeWebViewClient behavior and, on a
 * load error, swaps the fragment's refresh layout for its error layout.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.merchant.web.SchemeWebViewClient;

/**
 * The members page's client: handles the page's znke:// links and shows the network error view
 * when the page fails to load.
 */
class MemberWebViewClient extends SchemeWebViewClient {
    final MyMemberFragment fragment;

    MemberWebViewClient(MyMemberFragment fragment, Context context, Activity activity) {
        super(context, activity);
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Skips the swap entirely when the fragment has no error layout.
        if (fragment.errorLayout != null) {
            // Stopping the refresh indicator ends a pull that started this load before the layout
            // is hidden.
            fragment.refreshLayout.setRefreshing(false);
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
