package com.caltenor.db.bean;

import com.caltenor.proto.Data;

/**
 * Entity mapped to table "EXAM_RECORD_INFO".
 * One row per (eid, sid). subjectInfo and videoInfo hold the encoded Data.Subject and
 * Data.VideoInfo, decoded into mSubject and mVideoInfo by toSubject and toVideoInfo.
 */
public class ExamRecordInfo {

    private Long id;
    /** Not-null value. */
    private int eid;
    /** Not-null value. */
    private int sid;
    /** Not-null value. */
    private int status;
    /** Not-null value. */
    private int state;
    private byte[] subjectInfo;
    private byte[] videoInfo;

    public Data.Subject mSubject;
    public Data.VideoInfo mVideoInfo;

    public ExamRecordInfo() {
    }

    public ExamRecordInfo(Long id, int eid, int sid, int status, int state, byte[] subjectInfo, byte[] videoInfo) {
        this.id = id;
        this.eid = eid;
        this.sid = sid;
        this.status = status;
        this.state = state;
        this.subjectInfo = subjectInfo;
        this.videoInfo = videoInfo;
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
    public int getStatus() {
        return status;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** Not-null value. */
    public int getState() {
        return state;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setState(int state) {
        this.state = state;
    }

    public byte[] getSubjectInfo() {
        return subjectInfo;
    }

    public void setSubjectInfo(byte[] subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public byte[] getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(byte[] videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void toSubject() {
        if (subjectInfo == null) return;
        try {
            mSubject = Data.Subject.parseFrom(subjectInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toVideoInfo() {
        if (videoInfo == null) return;
        try {
            mVideoInfo = Data.VideoInfo.parseFrom(videoInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
