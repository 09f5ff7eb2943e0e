package com.caltenor.db.bean;

/**
 * Entity mapped to table "AUDIENCE_RESOURCE".
 * origin holds Concert.AudienceInfo bytes.
 */
public class AudienceResource {

    private Long id;
    /** Not-null value. */
    private int pid;
    private byte[] origin;

    public AudienceResource() {
    }

    public AudienceResource(Long id, int pid, byte[] origin) {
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

}
