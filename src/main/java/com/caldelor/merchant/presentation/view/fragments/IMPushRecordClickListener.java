/*
 * Starts the push-record screen through its builder when the bound view in the IM message fragment
 * is clicked; the fragment serves only as the launching context.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.push.PushRecordActivity_;

class IMPushRecordClickListener implements View.OnClickListener
{
    final IMMessageFragment fragment;

    IMPushRecordClickListener(IMMessageFragment fragmentArg)
    {
        fragment = fragmentArg;
    }

    @Override
    public void onClick(View view)
    {
        PushRecordActivity_.builder(fragment.getActivity()).start();
    }
}
