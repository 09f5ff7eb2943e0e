package com.caltenor.db.bean;

import android.util.Base64;

import com.caltenor.proto.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Entity mapped to table "LOCAL_PUSH_MESSAGE2".
 * origin holds the PushMessage bytes. unreadSize and localMessageType are not stored;
 * they are set on the rows that summarize a message group.
 */
public class LocalPushMessage2 {

    private Long id;
    private String msgId;
    /** Not-null value. */
    private long timeStamp;
    /** Not-null value. */
    private boolean readed;
    /** Not-null value. */
    private boolean canClick;
    /** Not-null value. */
    private boolean checked;
    /** Not-null value. */
    private int msgType;
    private byte[] origin;
    private String messageContent;
    private int unreadSize;
    private int localMessageType;

    public LocalPushMessage2() {
    }

    public LocalPushMessage2(Long id, String msgId, long timeStamp, boolean readed, boolean canClick, boolean checked, int msgType, byte[] origin, String messageContent) {
        this.id = id;
        this.msgId = msgId;
        this.timeStamp = timeStamp;
        this.readed = readed;
        this.canClick = canClick;
        this.checked = checked;
        this.msgType = msgType;
        this.origin = origin;
        this.messageContent = messageContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /** Not-null value. */
    public long getTimeStamp() {
        return timeStamp;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /** Not-null value. */
    public boolean getReaded() {
        return readed;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    /** Not-null value. */
    public boolean getCanClick() {
        return canClick;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /** Not-null value. */
    public boolean getChecked() {
        return checked;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Not-null value. */
    public int getMsgType() {
        return msgType;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public byte[] getOrigin() {
        return origin;
    }

    public void setOrigin(byte[] origin) {
        this.origin = origin;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Decodes origin on every call. Null when origin is missing or is not a PushMessage.
     */
    public Message.PushMessage getMessage() {
        if (origin == null) {
            return null;
        }
        try {
            return Message.PushMessage.parseFrom(origin);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The message's param is Base64 text of the proto that its type names; this returns its bytes.
     */
    public byte[] getParams() {
        Message.PushMessage message = getMessage();
        if (message == null || message.param == null) {
            return null;
        }
        return Base64.decode(message.param, Base64.DEFAULT);
    }

    public int getUnreadSize() {
        return unreadSize;
    }

    public void setUnreadSize(int unreadSize) {
        this.unreadSize = unreadSize;
    }

    public int getLocalMessageType() {
        return localMessageType;
    }

    public void setLocalMessageType(int localMessageType) {
        this.localMessageType = localMessageType;
    }

}
