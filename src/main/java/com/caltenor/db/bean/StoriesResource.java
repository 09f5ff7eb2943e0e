package com.caltenor.db.bean;

import com.caltenor.proto.Concert;

/**
 * Entity mapped to table "STORIES_RESOURCE".
 * origin holds Concert.StoryInfo bytes.
 */
public class StoriesResource {

    private Long id;
    /** Not-null value. */
    private int pid;
    private byte[] origin;

    public StoriesResource() {
    }

    public StoriesResource(Long id, int pid, byte[] origin) {
        this.id = id;
        this.pid = pid;
        this.origin = origin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getPid() {
        return pid;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setPid(int pid) {
        this.pid = pid;
    }

    public byte[] getOrigin() {
        return origin;
    }

    public void setOrigin(byte[] origin) {
        this.origin = origin;
    }

    public Concert.StoryInfo getStoryInfo() {
        try {
            return Concert.StoryInfo.parseFrom(origin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
