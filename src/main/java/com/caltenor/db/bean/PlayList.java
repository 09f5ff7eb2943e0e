/*
 * Plain holder for one PLAY_LIST row: a nullable Long id that the DAO fills in after insert, and
 * two byte arrays, data and extra, kept as given and never decoded here.
 */
package com.caltenor.db.bean;

/**
 * Entity mapped to table "PLAY_LIST".
 */
public class PlayList {

    private Long id;
    private byte[] data;
    private byte[] extra;

    public PlayList() {
    }

    public PlayList(Long id, byte[] data, byte[] extra) {
        this.id = id;
        this.data = data;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
