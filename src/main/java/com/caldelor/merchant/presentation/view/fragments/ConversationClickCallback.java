/*
 * Single-method callback that hands a chosen chat conversation to whoever registered it.
 */
package com.caldelor.merchant.presentation.view.fragments;

import com.hyphenate.chat.EMConversation;

/**
 * Receives the conversation the user picked from the list.
 */
public interface ConversationClickCallback
{
    public void onConversationSelected(EMConversation conversation);
}
