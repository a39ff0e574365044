/*
 * Click listener for the IM message fragment. It keeps the fragment and, on any click, asks the
 * builder of PushMerchantActivity_ to start that screen. The clicked view is not read.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.push.PushMerchantActivity_;

/**
 * Starts the push merchant screen from the activity the fragment is attached to at click time.
 */
class IMPushMerchantClickListener
        implements android.view.View.OnClickListener {

    final IMMessageFragment fragment;

    @Override
    public void onClick(View view) {
        PushMerchantActivity_.builder(fragment.getActivity()).start();
    }

    IMPushMerchantClickListener(IMMessageFragment fragment) {
        this.fragment = fragment;
    }
}
