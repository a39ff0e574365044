/*
 * List item listener for the message fragment. It looks up the clicked conversation in the
 * fragment's conversation list and passes it to the callback the fragment holds. That callback,
 * not this class, decides what opens.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;

class ListItemCallbackClickListener implements AdapterView.OnItemClickListener
{
    final MessageFragment fragment;

    ListItemCallbackClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Unlike the click that opens a chat, this uses the position as given, with no header
        // offset.
        EMConversation conversation = fragment.conversationList.getItem(position);
        fragment.listItemClickListener.onConversationSelected(conversation);
    }
}
