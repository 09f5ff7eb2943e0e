package com.caltenor.db.bean;

import java.util.Date;

/**
 * Entity mapped to table "HISTORY_SONG".
 */
public class HistorySong {

    private Long id;
    /** Not-null value. */
    private int songId;
    /** Not-null value. */
    private int columnId;
    private byte[] data;
    private Date time;
    private String url;

    public HistorySong() {
    }

    public HistorySong(Long id, int songId, int columnId, byte[] data, Date time, String url) {
        this.id = id;
        this.songId = songId;
        this.columnId = columnId;
        this.data = data;
        this.time = time;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getSongId() {
        return songId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSongId(int songId) {
        this.songId = songId;
    }

    /** Not-null value. */
    public int getColumnId() {
        return columnId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
