/*
 * Carries the content of one share request (title, description, text, image, app name, web link
 * and target platform) to SnsHandler.share, which SnsManager.share calls with it. Each setter
 * returns the same object so calls chain, and any field left unset stays null or false.
 */
package com.caltenor.afdl.sns;

import java.io.Serializable;

public class ShareData implements Serializable {

	/**
	 * To support version control.
	 */
	private static final long serialVersionUID = -3601187837704976264L;
	/**
	 * Every text field may be left null; nothing here checks them.
	 */
	private String title;
	private String desc;
	private String text;
	private String imageUrl;
	private String appName;
	private String webUrl;
	private boolean isLocalImg;
	/**
	 * SharePlatform overrides no equals, so two platforms compare by object identity, not by id.
	 */
	private SharePlatform sharePlatform;

	public String getAppName() {
		return appName;
	}

	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public SharePlatform getSharePlatform() {
		return sharePlatform;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public boolean isLocalImg() {
		return isLocalImg;
	}

	public ShareData setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public ShareData setDesc(String desc) {
		this.desc = desc;
		return this;
	}

	public ShareData setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public ShareData setIsLocalImg(boolean isLocalImg) {
		this.isLocalImg = isLocalImg;
		return this;
	}

	public ShareData setSharePlatform(SharePlatform sharePlatform) {
		this.sharePlatform = sharePlatform;
		return this;
	}

	public ShareData setText(String text) {
		this.text = text;
		return this;
	}

	public ShareData setTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareData setWebUrl(String webUrl) {
		this.webUrl = webUrl;
		return this;
	}
}
