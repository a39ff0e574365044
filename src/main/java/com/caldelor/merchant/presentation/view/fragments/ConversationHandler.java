/*
 * Handler for the message fragment that rebuilds its conversation list on message 2. The
 * fragment's conversations list is emptied and refilled from loadConversations, then the list view
 * is refreshed if it exists.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.os.Handler;
import android.os.Message;

class ConversationHandler extends Handler
{
    final MessageFragment fragment;

    ConversationHandler(MessageFragment fragmentArg)
    {
        fragment = fragmentArg;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Only message 2 does work; 0, 1 and every other code are ignored.
        switch(message.what)
        {
        case 2:
            // Reload the conversation list
            fragment.conversations.clear();
            // Clearing before adding keeps the rows from being doubled on each reload.
            fragment.conversations.addAll(fragment.loadConversations());

            // The backing list is rebuilt even when the list view is null; only the refresh is
            // skipped then.
            if(fragment.conversationList != null)
            {
                fragment.conversationList.refresh();
                return;
            }
            break;
        default:
            break;
        }
    }
}
