/*
 * A web chrome client for the member fragment's web view. Its title callback only forwards to the
 * parent, so its behaviour is that of CustomWebChromeClient.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.webkit.WebView;

import com.caldelor.merchant.presentation.view.widgets.CustomWebChromeClient;

class MemberWebChromeClient extends CustomWebChromeClient
{
    final MyMemberFragment fragment;

    MemberWebChromeClient(MyMemberFragment myMemberFragment)
    {
        fragment = myMemberFragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
    }
}
