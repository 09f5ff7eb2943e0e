/*
 * Holds the phone-registration result with the same two members as UserLoginResp, a UserProfile
 * and a session id string.
 */
package com.caltenor.kaoji.bean;

public class UserPhoneRegisterResp {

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
