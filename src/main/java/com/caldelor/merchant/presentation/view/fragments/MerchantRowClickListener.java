/*
 * Click listener for a row of the message fragment. On click it builds PushMerchantActivity_ from
 * the activity hosting the fragment at that moment and starts it.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.push.PushMerchantActivity_;

/**
 * Starts PushMerchantActivity_ from the fragment's host activity, with no extras.
 */
class MerchantRowClickListener implements View.OnClickListener
{
    final MessageFragment fragment;

    MerchantRowClickListener(MessageFragment fragmentArg)
    {
        fragment = fragmentArg;
    }

    @Override
    public void onClick(View view)
    {
        PushMerchantActivity_.builder(fragment.getActivity()).start();
    }
}
