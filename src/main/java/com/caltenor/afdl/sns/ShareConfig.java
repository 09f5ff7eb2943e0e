/*
 * Holds one platform's app id, secret, redirect url, scope and SnsType, filled through chained
 * setters; SnsManager.register keys the handler by this SnsType and passes the whole config to
 * SnsHandler.setup.
 */
package com.caltenor.afdl.sns;

public class ShareConfig {
	private String appId;
	private String appSecret;
	/**
	 * after login, user auth callback url.<br>
	 */
	private String redirectUrl;
	private String scope;
	/**
	 * SnsType equality is by its id, so a later config with the same id is ignored at
	 * registration.
	 */
	private SnsType snsType;

	public String getAppId() {
		return appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public String getScope() {
		return scope;
	}

	public SnsType getSnsType() {
		return snsType;
	}

	public ShareConfig setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public ShareConfig setAppSecret(String appSecret) {
		this.appSecret = appSecret;
		return this;
	}

	public ShareConfig setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
		return this;
	}

	public ShareConfig setScope(String scope) {
		this.scope = scope;
		return this;
	}

	public ShareConfig setSnsType(SnsType snsType) {
		this.snsType = snsType;
		return this;
	}
}
