/*
 * Chainable holder for a social-network app's id, secret, requested scope, redirect URL and type.
 * Each setter stores its argument and returns this, so a whole configuration can be built in one
 * expression. Any field that is never set stays null.
 */
package com.caltenor.afdl.sns;

public class SnsConfig {
    private String appId;
    private String appSecret;
    private String scope;
    private String redirectUrl;
    private SnsType snsType;

    public String getAppId() {
        return appId;
    }

    public SnsConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public SnsConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public String getScope() {
        return scope;
    }

    public SnsConfig setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public SnsConfig setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public SnsType getSnsType() {
        return snsType;
    }

    public SnsConfig setSnsType(SnsType snsType) {
        this.snsType = snsType;
        return this;
    }
}
