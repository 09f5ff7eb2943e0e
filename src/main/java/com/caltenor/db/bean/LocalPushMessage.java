package com.caltenor.db.bean;

import com.caltenor.proto.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * Entity mapped to table "LOCAL_PUSH_MESSAGE".
 * Old message table, read once to move its rows to LocalPushMessage2.
 */
public class LocalPushMessage {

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
    private byte[] origin;

    public LocalPushMessage() {
    }

    public LocalPushMessage(Long id, String msgId, long timeStamp, boolean readed, boolean canClick, boolean checked, byte[] origin) {
        this.id = id;
        this.msgId = msgId;
        this.timeStamp = timeStamp;
        this.readed = readed;
        this.canClick = canClick;
        this.checked = checked;
        this.origin = origin;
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

    public byte[] getOrigin() {
        return origin;
    }

    public void setOrigin(byte[] origin) {
        this.origin = origin;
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

}
