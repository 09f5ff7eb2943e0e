/*
 * Mutable holder for one social-network account's access token, open id, union id and expiry time.
 * Each setter returns this, so several values can be set in one chained expression. The strings
 * stay null and the expiry stays 0 until set.
 */
package com.caltenor.afdl.sns;

public class SnsAccountInfo {
    private String accessToken;
    private String openId;
    private String unionId;
    private long expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public SnsAccountInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public SnsAccountInfo setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getUnionId() {
        return unionId;
    }

    public SnsAccountInfo setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public SnsAccountInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }
}
