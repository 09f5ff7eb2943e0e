/*
 * Pairs an activated musician id with the raw bytes of a Concert.UserMunsic message, parsing them
 * on first access and caching the result. Equality and hashing use only activedId.
 */
package com.caltenor.db.bean;

import com.caltenor.proto.Concert;

/**
 * 已经激活的乐手id
 */
public class ActiviedMusicianId {

    private Long id;
    /**
     * 已经激活的id
     */
    private int activedId;
    private byte[] origin;
    private Concert.UserMunsic mUserMunsic;

    public ActiviedMusicianId() {
    }

    public ActiviedMusicianId(Long id) {
        this.id = id;
    }

    public ActiviedMusicianId(Long id, int activedId, byte[] origin) {
        this.id = id;
        this.activedId = activedId;
        this.origin = origin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getActivedId() {
        return activedId;
    }

    public void setActivedId(int activedId) {
        this.activedId = activedId;
    }

    public byte[] getOrigin() {
        return origin;
    }

    public void setOrigin(byte[] origin) {
        this.origin = origin;
    }

    @Override
    public int hashCode() {
        // Two objects with the same activated id compare equal and share a hash, whatever their id
        // or bytes.
        return activedId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActiviedMusicianId && o.hashCode() == this.hashCode();
    }

    public Concert.UserMunsic getUserMunsic() {
        if (mUserMunsic == null) {
            // If parsing fails, the stack trace is printed, null is returned and the next call
            // tries again.
            try {
                mUserMunsic = Concert.UserMunsic.parseFrom(origin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserMunsic;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ActiviedMusicianId setUserMunsic(Concert.UserMunsic m) {
        mUserMunsic = m;
        return this;
    }
}
