/*
 * Click listener on the message fragment that opens the member search page in MemberHtmlActivity_.
 * The page is built from the fragment's host activity, with the stored user_id placed in the page
 * address.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.html.MemberHtmlActivity_;
import com.caldelor.merchant.util.PreferenceStore;

class ChatLayoutClickListener implements View.OnClickListener
{
    final MessageFragment fragment;

    ChatLayoutClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Appends the stored user_id as the empID query value, or an empty value when none is
        // stored.
        MemberHtmlActivity_.builder(fragment.getActivity()).withDetailUrl("http://portal.example/housekeeper/#/memberSearch?empID=" + PreferenceStore.getStringOrDefault(fragment.getActivity(), "user_id", "")).start();
    }
}
