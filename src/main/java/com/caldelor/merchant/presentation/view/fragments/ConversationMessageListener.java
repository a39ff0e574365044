/*
 * Chat message listener for the message fragment. Only a received message batch triggers work,
 * through refreshOnMainThread, and the messages themselves are never read. Command messages, read
 * and delivery acknowledgements, and message changes are ignored.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * New chat messages refresh the list and the service row on the UI thread.
 */
class ConversationMessageListener implements EMMessageListener
{
    final MessageFragment fragment;
    ConversationMessageListener(MessageFragment fragmentArg)
    {
        fragment = fragmentArg;
    }
    @Override
    public void onMessageReceived(List<EMMessage> messages)
    {
        // Each batch causes one refresh, whatever its size.
        fragment.refreshOnMainThread();
    }
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages)
    {
    }
    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages)
    {
    }
    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages)
    {
    }
    @Override
    public void onMessageChanged(EMMessage message, Object change)
    {
    }
}
