/*
 * Handles a tap on a row of the message fragment's conversation list. It looks up the peer's
 * display name and avatar in the local chat-contact table and opens the chat screen with them. It
 * writes the fragment's dbHelper, msgDatabase and cursor fields, so each click replaces whatever
 * the fragment held there.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.utils.DatabaseHelper;
import com.caldelor.merchant.util.PreferenceStore;

class ConversationItemClickListener implements AdapterView.OnItemClickListener
{
    final MessageFragment fragment;

    ConversationItemClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A new helper for the CHAT_MESSAGE database, version 1, is built on every click, and its
        // readable database is stored on the fragment for the query below.
        fragment.dbHelper = new DatabaseHelper(fragment.getActivity(), "CHAT_MESSAGE", null, 1);
        fragment.msgDatabase = fragment.dbHelper.getReadableDatabase();
        String headUrl = PreferenceStore.getString(fragment.getActivity(), "headurl");
        String name = PreferenceStore.getString(fragment.getActivity(), "name");

        // A null head URL from preferences is normalised to an empty string, so the extra put
        // later is never null.
        if((headUrl == null) || (headUrl.equals("")))
        {
            headUrl = "";
        }
        // The list has a header row, so the adapter position is shifted by one
        EMConversation conversation = fragment.conversationList.getItem(position - 1);
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        String chaterHeadUrl = "";
        // Rows are matched on the im column against the conversation's user name, and only the
        // first match is read.
        fragment.cursor = fragment.msgDatabase.rawQuery("select * from chatermessage where im = ?", new String[] { conversation.getUserName() });

        String chaterName;

        // If no row matches, or the stored name is null or empty, the IM user name is shown
        // instead. The avatar URL stays empty only when no row matched.
        if(fragment.cursor.moveToNext())
        {
            chaterName = fragment.cursor.getString(fragment.cursor.getColumnIndex("name"));
            chaterHeadUrl = fragment.cursor.getString(fragment.cursor.getColumnIndex("headimg"));

            if((chaterName == null) || chaterName.equals(""))
            {
                chaterName = conversation.getUserName();
            }
        }
        else
        {
            chaterName = conversation.getUserName();
        }
        intent.putExtra("chatername", chaterName);
        intent.putExtra("headurl", headUrl);
        intent.putExtra("chaterheadurl", chaterHeadUrl);
        intent.putExtra("name", name);
        intent.putExtra("userId", conversation.getUserName());
        // Request code 0 marks this chat launch when the result comes back to the fragment.
        fragment.startActivityForResult(intent, 0);
    }
}
