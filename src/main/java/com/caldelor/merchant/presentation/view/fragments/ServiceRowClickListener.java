/*
 * Click listener that opens a chat with one fixed chatter from the message fragment. It reads the
 * stored avatar URL and name, then looks up that chatter's im id in the fragment's message
 * database, using the same name as the chatername extra. It then starts ChatActivity for a result
 * with these extras.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.hyphenate.easeui.ui.ChatActivity;
import com.hyphenate.easeui.utils.PublicVariableName;
import com.caldelor.merchant.util.PreferenceStore;

class ServiceRowClickListener implements View.OnClickListener
{
    final MessageFragment fragment;

    ServiceRowClickListener(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Both values come from the preferences of the host activity at click time.
        String headUrl = PreferenceStore.getString(fragment.getActivity(), "headurl");
        String name = PreferenceStore.getString(fragment.getActivity(), "name");

        // A missing avatar URL is sent as an empty string, so headurl is never null.
        if((headUrl == null) || (headUrl.equals("")))
        {
            headUrl = "";
        }
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        intent.putExtra("chatername", "平台客服");
        // The new cursor replaces any one the fragment held before.
        fragment.cursor = fragment.msgDatabase.rawQuery("select * from " + PublicVariableName.TABLE_CHATERMESSAGE + " where name = ?", new String[] { "平台客服" });

        // Only the first matching row is read; with no match, no userId extra is set.
        if(fragment.cursor.moveToNext())
        {
            Log.i("huanxin", fragment.cursor.getString(fragment.cursor.getColumnIndex("im")) + "////");
            // The row's im column becomes the userId extra, and the same value is logged just
            // before it.
            intent.putExtra("userId", fragment.cursor.getString(fragment.cursor.getColumnIndex("im")));
        }

        intent.putExtra("headurl", headUrl);
        // The chatter's avatar is always sent empty.
        intent.putExtra("chaterheadurl", "");
        intent.putExtra("name", name);
        // Uses request code 2, while opening a conversation uses 0.
        fragment.startActivityForResult(intent, 2);
    }
}
