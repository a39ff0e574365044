/*
 * Click listener for a row of the message fragment. It keeps the fragment and, on click, opens the
 * push record screen from whichever activity holds the fragment at that moment.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.push.PushRecordActivity_;

/**
 * Starts PushRecordActivity_ from the fragment's host activity, with no extras.
 */
class FollowRowClickListener implements View.OnClickListener
{
    final MessageFragment fragment;

    FollowRowClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onClick(View view)
    {
        PushRecordActivity_.builder(fragment.getActivity()).start();
    }
}
