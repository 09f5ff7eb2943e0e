package com.caltenor.db.bean;

import com.caltenor.kaoji.bean.SubjectsBean;
import com.google.gson.Gson;

/**
 * Entity mapped to table "EXAM_SUBJECT_INFO".
 */
public class ExamSubjectInfo {

    /**
     * Null until the row is inserted. The DAO then sets it from the row id.
     */
    private Long id;
    /** Not-null value. */
    private int eid;
    /** Not-null value. */
    private int sid;
    /** Not-null value. */
    private int mid;
    /** Not-null value. */
    private boolean isFake;
    /**
     * JSON text read by parseSubjectInfo. May be null, matching the nullable column.
     */
    private byte[] subjectInfo;
    private byte[] extra;

    /**
     * Not a mapped column, so it is never saved. It is filled only by parseSubjectInfo.
     */
    public SubjectsBean subjectsBean;// 反序列化对象

    public ExamSubjectInfo() {
    }

    /**
     * Argument order matches how the DAO reads cursor columns.
     */
    public ExamSubjectInfo(Long id, int eid, int sid, int mid, boolean isFake, byte[] subjectInfo, byte[] extra) {
        this.id = id;
        this.eid = eid;
        this.sid = sid;
        this.mid = mid;
        this.isFake = isFake;
        this.subjectInfo = subjectInfo;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getEid() {
        return eid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEid(int eid) {
        this.eid = eid;
    }

    /** Not-null value. */
    public int getSid() {
        return sid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSid(int sid) {
        this.sid = sid;
    }

    /** Not-null value. */
    public int getMid() {
        return mid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setMid(int mid) {
        this.mid = mid;
    }

    /** Not-null value. */
    public boolean isFake() {
        return isFake;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFake(boolean isFake) {
        this.isFake = isFake;
    }

    public byte[] getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(byte[] subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    /**
     * A null subjectInfo returns early and leaves any earlier subjectsBean unchanged.
     */
    public void parseSubjectInfo(){
        if(subjectInfo==null)return;;
        // Bytes are decoded with the platform default charset. Malformed JSON makes Gson throw
        // here.
        subjectsBean = new Gson().fromJson(new String(subjectInfo),SubjectsBean.class);
    }
}
