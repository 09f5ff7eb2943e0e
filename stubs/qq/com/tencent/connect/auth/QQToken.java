// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), written from the project's calls only.
package com.tencent.connect.auth;

/** The app id, and the user's openid and access token once signed in. */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /** expiresIn is in seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            expireTimeInSecond = System.currentTimeMillis() / 1000 + Long.parseLong(expiresIn);
        } catch (NumberFormatException | NullPointerException e) {
            expireTimeInSecond = 0;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && expireTimeInSecond > System.currentTimeMillis() / 1000;
    }
}
