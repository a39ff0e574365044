/*
 * A pull-to-refresh handler for the member fragment that reloads the fragment's current url into
 * its web view.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class MyMemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final MyMemberFragment fragment;

    MyMemberRefreshListener(MyMemberFragment fragmentArg)
    {
        fragment = fragmentArg;
    }

    @Override
    public void onRefresh()
    {
        fragment.webView.loadUrl(fragment.url);
        // The spinner is stopped right away rather than when the page finishes loading.
        fragment.refreshLayout.setRefreshing(false);
    }
}
