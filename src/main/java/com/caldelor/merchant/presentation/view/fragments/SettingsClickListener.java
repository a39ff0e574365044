/*
 * Click listener that keeps the user fragment it was built with and hands each click to that
 * fragment's openSettings method.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
    final UserFragment_ fragment;

    SettingsClickListener(UserFragment_ userFragment_)
    {
        fragment = userFragment_;
    }

    @Override
    public void onClick(View view)
    {
        // Passes the clicked view through to openSettings on the fragment.
        fragment.openSettings(view);
    }
}
