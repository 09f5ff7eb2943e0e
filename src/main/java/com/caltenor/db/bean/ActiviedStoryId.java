package com.caltenor.db.bean;

/**
 * Entity mapped to table "ACTIVIED_STORY_ID".
 * 已经激活的信件id
 */
public class ActiviedStoryId {

    private Long id;
    /** Not-null value. */
    private int activedId;

    public ActiviedStoryId() {
    }

    public ActiviedStoryId(Long id, int activedId) {
        this.id = id;
        this.activedId = activedId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getActivedId() {
        return activedId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setActivedId(int activedId) {
        this.activedId = activedId;
    }

    /**
     * Identity is activedId alone, so lists find an entry by its id.
     */
    @Override
    public int hashCode() {
        return activedId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActiviedStoryId && o.hashCode() == this.hashCode();
    }

}
