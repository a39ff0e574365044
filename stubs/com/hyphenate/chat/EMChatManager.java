// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations keyed by the peer's user name (lower case, as the chat server keeps user names),
 * and the message listeners. {@link #deliverMessage} is how a run or test hands in a message as
 * the chat server would.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The live map; hold its lock while walking it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            return username == null ? null : conversations.get(username.toLowerCase());
        }
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            String key = username.toLowerCase();
            EMConversation conversation = conversations.get(key);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(key, type);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * deleteMessages is ignored and only the in-memory entry goes, whereas the SDK given true also
     * deletes the conversation's stored messages.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (conversations) {
            return conversations.remove(username.toLowerCase()) != null;
        }
    }

    /** Sends to the message's recipient: it joins that conversation and ends SUCCESS, or FAIL when logged out. */
    public void sendMessage(EMMessage message) {
        // The status is settled at once on the calling thread with no network step, while the SDK
        // sends in the background and reports the outcome through the message's callback.
        message.setTo(message.getTo().toLowerCase());
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).append(message);
        message.setStatus(EMClient.getInstance().isLoggedInBefore() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
    }

    /**
     * A message arriving from the chat server (made with {@link EMMessage#createReceiveMessage} and
     * setFrom): a cmd message goes to onCmdMessageReceived only; any other joins the sender's
     * conversation unread and goes to onMessageReceived. Listeners run on the calling thread.
     */
    public void deliverMessage(EMMessage message) {
        message.setFrom(message.getFrom().toLowerCase());
        message.setStatus(EMMessage.Status.SUCCESS);
        List<EMMessage> messages = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            for (EMMessageListener listener : messageListeners) {
                listener.onCmdMessageReceived(messages);
            }
            return;
        }
        deliverMessages(messages);
    }

    /** Chat messages arriving together, as the chat server hands in several at once: each joins its sender's conversation unread, then the batch goes to onMessageReceived once. */
    public void deliverMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            message.setFrom(message.getFrom().toLowerCase());
            message.setStatus(EMMessage.Status.SUCCESS);
            message.unread = true;
            getConversation(message.getFrom(), EMConversation.EMConversationType.Chat, true).append(message);
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    void reset() {
        clear();
        messageListeners.clear();
    }
}
