package com.caltenor.db.bean;

/**
 * Entity mapped to table "COLUMN_DETAIL_VIEW_HISTORY".
 * One row per viewed (columnId, songId) pair.
 */
public class ColumnDetailViewHistory {

    private Long id;
    /** Not-null value. */
    private int columnId;
    /** Not-null value. */
    private int songId;

    public ColumnDetailViewHistory() {
    }

    public ColumnDetailViewHistory(Long id, int columnId, int songId) {
        this.id = id;
        this.columnId = columnId;
        this.songId = songId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getColumnId() {
        return columnId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    /** Not-null value. */
    public int getSongId() {
        return songId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSongId(int songId) {
        this.songId = songId;
    }

}
