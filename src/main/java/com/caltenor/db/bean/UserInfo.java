package com.caltenor.db.bean;

/**
 * Entity mapped to table "USER_INFO".
 */
public class UserInfo {

    /**
     * Null until the entity is saved.
     */
    private Long id;
    /** Not-null value. */
    private int uid;
    private byte[] data;
    private byte[] extra;

    public UserInfo() {
    }

    /**
     * Argument order must match the order the DAO passes column values.
     */
    public UserInfo(Long id, int uid, byte[] data, byte[] extra) {
        this.id = id;
        this.uid = uid;
        this.data = data;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getUid() {
        return uid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
