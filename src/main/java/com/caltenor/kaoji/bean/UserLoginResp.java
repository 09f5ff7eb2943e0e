/*
 * Holds a login result: a UserProfile and a session id string, both null until set.
 */
package com.caltenor.kaoji.bean;

public class UserLoginResp {

    private UserProfile profile;
    private String sessId;

    public UserProfile getProfile() {
        return profile;
    }

    public String getSessId() {
        return sessId;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public void setSessId(String sessId) {
        this.sessId = sessId;
    }
}
