/*
 * Orders pairs of a timestamp and a conversation so that the newest timestamp sorts first.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator
{
    final MessageFragment fragment;

    ConversationTimeComparator(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return this.compareTimestamps((Pair) lhs, (Pair)rhs);
    }

    // Newest conversation first
    public int compareTimestamps(Pair<Long, EMConversation> left, Pair<Long, EMConversation> right)
    {
        // Equal timestamps, including two nulls, give 0. Otherwise a larger right timestamp gives
        // 1: for left 100 and right 200 the result is 1, so the 200 entry goes first.
        return (left.first == right.first || (left.first != null && left.first.equals(right.first))) ? 0 : right.first.longValue() > left.first.longValue() ? 1 : -1;
    }
}
