/*
 * Chat connection listener for the message fragment. A connect or a plain disconnect becomes an
 * empty message on the fragment's handler. A conflict disconnect only sets the fragment's conflict
 * flag, for code elsewhere to read.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.hyphenate.EMConnectionListener;

class ConversationConnectionListener implements EMConnectionListener
{
    final MessageFragment fragment;

    ConversationConnectionListener(MessageFragment fragmentArg)
    {
        fragment = fragmentArg;
    }

    @Override
    public void onConnected()
    {
        // Message 1 on connect; an ordinary disconnect sends 0.
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onDisconnected(int errorCode)
    {
        // Codes 206 and 207 mark a conflict instead of a plain disconnect
        if((errorCode != 207) && (errorCode != 206))
        {
            // Example: code 2 is neither 206 nor 207, so message 0 is sent and the flag is left
            // untouched.
            fragment.handler.sendEmptyMessage(0);
            return;
        }

        // A conflict sends no message at all; only the flag is set.
        fragment.conflict = true;
    }
}
