// Stand-in for the Hyphenate IM SDK, which can't be had here.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/** One chat message: id, peers, time, direction, status, body and attributes. */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong();

    private String msgId = System.currentTimeMillis() + "-" + SEQ.incrementAndGet();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private Type type;
    /**
     * No setter exists, so every created message keeps the Chat type; the SDK's EMMessage has
     * setChatType, which senders use to mark group and chat room messages.
     */
    private ChatType chatType = ChatType.Chat;
    private Direct direct;
    private Status status = Status.CREATE;
    private EMMessageBody body;
    private JSONObject attributes = new JSONObject();
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        message.setFrom(EMClient.getInstance().getCurrentUser());
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.setTo(EMClient.getInstance().getCurrentUser());
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /**
     * Takes any value that JSONObject can store; the SDK instead offers typed overloads for
     * strings, numbers, booleans and JSON values.
     */
    public void setAttribute(String key, Object value) {
        try {
            attributes.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attributes.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException("attribute " + key + " is not a JSON object");
            }
        }
        throw new HyphenateException("attribute " + key + " not found");
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return attributes.optBoolean(key, defaultValue);
    }

    /** Who the conversation of this message is with. */
    String peer() {
        return direct == Direct.SEND ? to : from;
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", from:" + from + ", to:" + to + ", type:" + type + ", body:"
                + (body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage()
                : body instanceof EMCmdMessageBody ? ((EMCmdMessageBody) body).action() : "") + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeInt(type.ordinal());
        out.writeInt(chatType.ordinal());
        out.writeInt(direct.ordinal());
        out.writeInt(status.ordinal());
        out.writeInt(body instanceof EMTextMessageBody ? 1 : body instanceof EMCmdMessageBody ? 2 : 0);
        out.writeString(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage()
                : body instanceof EMCmdMessageBody ? ((EMCmdMessageBody) body).action() : null);
        out.writeString(attributes.toString());
        out.writeInt(unread ? 1 : 0);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            String id = in.readString();
            String from = in.readString();
            String to = in.readString();
            long time = in.readLong();
            EMMessage m = new EMMessage(Type.values()[in.readInt()], null);
            m.msgId = id;
            m.from = from;
            m.to = to;
            m.msgTime = time;
            m.chatType = ChatType.values()[in.readInt()];
            m.direct = Direct.values()[in.readInt()];
            m.status = Status.values()[in.readInt()];
            int bodyKind = in.readInt();
            String bodyText = in.readString();
            m.body = bodyKind == 1 ? new EMTextMessageBody(bodyText) : bodyKind == 2 ? new EMCmdMessageBody(bodyText) : null;
            try {
                m.attributes = new JSONObject(in.readString());
            } catch (JSONException e) {
                m.attributes = new JSONObject();
            }
            m.unread = in.readInt() == 1;
            return m;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
