package com.caltenor.db.bean;

/**
 * Entity mapped to table "STUDENT_INFO".
 * One row per student, keyed by sid.
 */
public class StudentInfo {

    private Long id;
    /** Not-null value. */
    private int sid;
    private byte[] data;

    public StudentInfo() {
    }

    public StudentInfo(Long id, int sid, byte[] data) {
        this.id = id;
        this.sid = sid;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getSid() {
        return sid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSid(int sid) {
        this.sid = sid;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
