/*
 * Builds on EaseChatFragment by overriding its hooks: the title setup, the choice of a custom row
 * per message, the long-press handling and the activity result. The long-pressed message is kept
 * in contextMenuMessage from the moment ContextMenuActivity starts until its result arrives, then
 * cleared, so each menu result applies to that one message.
 */
package com.hyphenate.easeui.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.GoodsChatRow;
import com.hyphenate.easeui.widget.chatrow.TrackChatRow;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

/**
 * The chat of ChatActivity: the conversation and sending text, the order (TrackChatRow) and goods
 * (GoodsChatRow) rows for messages whose "msgtype" holds "track", and the long-press menu of
 * ContextMenuActivity, whose copy and delete results are applied here.
 */
public class ChatFragment extends EaseChatFragment {
    /**
     * Lets onActivityResult tell the menu's result apart; results for any other request code go
     * only to super.
     */
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;

    /**
     * Null whenever no menu is pending.
     */
    private EMMessage contextMenuMessage;

    @Override
    protected void setUpView() {
        super.setUpView();
        // Needs arguments to be set: a fragment created without them fails here with a
        // NullPointerException. A missing or empty name keeps the base title.
        String chatername = getArguments().getString("chatername");
        if (!TextUtils.isEmpty(chatername)) {
            titleView.setText(chatername);
        }
    }

    @Override
    protected EaseChatRow onCreateCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        try {
            // A message without a "msgtype" JSON attribute ends in the catch; one whose "msgtype"
            // has no "track" object gives null here. Both reach the final return null, meaning no
            // custom row.
            JSONObject track = message.getJSONObjectAttribute("msgtype").optJSONObject("track");
            if (track != null) {
                // An order carries its number; anything else under "track" is a goods card.
                return track.has("orderNo") ? new TrackChatRow(getActivity(), message, position, adapter)
                        : new GoodsChatRow(getActivity(), message, position, adapter);
            }
        } catch (HyphenateException e) {
            // a plain message
        }
        return null;
    }

    @Override
    protected boolean onMessageBubbleLongClick(EMMessage message) {
        contextMenuMessage = message;
        // Returning true consumes the long press.
        startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message),
                REQUEST_CODE_CONTEXT_MENU);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also ignores a menu result that arrives with no stored message.
        if (requestCode != REQUEST_CODE_CONTEXT_MENU || contextMenuMessage == null) {
            return;
        }
        if (resultCode == ContextMenuActivity.RESULT_CODE_COPY) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the message digest from EaseCommonUtils, stored with no clip
            // label.
            clipboard.setPrimaryClip(ClipData.newPlainText(null,
                    EaseCommonUtils.getMessageDigest(contextMenuMessage, getActivity())));
        } else if (resultCode == ContextMenuActivity.RESULT_CODE_DELETE) {
            // Removes the message from the conversation by its id, then refresh redraws the list
            // without it.
            conversation.removeMessage(contextMenuMessage.getMsgId());
            refresh();
        }
        // Cleared after every menu result, including codes other than copy and delete.
        contextMenuMessage = null;
    }
}
