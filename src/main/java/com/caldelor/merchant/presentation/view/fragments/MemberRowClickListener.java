/*
 * Click listener for a row of the message fragment. On click it builds PushMemberActivity_ from
 * the activity hosting the fragment at that moment and starts it.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.push.PushMemberActivity_;

/**
 * Starts PushMemberActivity_ from the fragment's host activity, with no extras.
 */
class MemberRowClickListener implements View.OnClickListener
{
    final MessageFragment fragment;

    MemberRowClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onClick(View view)
    {
        PushMemberActivity_.builder(fragment.getActivity()).start();
    }
}
