/*
 * Lists the share targets, each wrapping one SharePlatform built with ids 1 to 8 when the enum
 * loads, so each constant always yields the same instance.
 */
package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SharePlatform;

public enum SharePlatformEnum {
	/**
	 * LINE平台
	 */
	SHARE_PLATFORM_LINE(new SharePlatform(1, "LINE")),
	/**
	 * Facebook平台
	 */
	SHARE_PLATFORM_FACEBOOK(new SharePlatform(2, "FACEBOOK")),
	/**
	 * Twitter平台
	 */
	SHARE_PLATFORM_TWITTER(new SharePlatform(3, "TWITTER")),
	/**
	 * QQ好友
	 */
	SHARE_PLATFORM_QQ(new SharePlatform(4, "QQ")),
	/**
	 * Wechat平台
	 */
	SHARE_PLATFORM_WECHAT(new SharePlatform(5, "WECHAT")),
	/**
	 * 微博
	 */
	SHARE_PLATFORM_WEIBO(new SharePlatform(6, "WEIBO")),
	/**
	 * QQ空间
	 */
	SHARE_PLATFORM_QZONE(new SharePlatform(7, "QZONE")),
	/**
	 * 朋友圈
	 */
	SHARE_PLATFORM_WECHAT_TIMELINE(new SharePlatform(8, "WECHAT_TIMELINE"));

	/**
	 * These ids are not those of SnsTypeEnum: LINE is 1 here and 3 there, so the two numberings
	 * must not be mixed.
	 */
	private SharePlatformEnum(SharePlatform sharePlatform) {
		this.sharePlatform = sharePlatform;
	}

	private SharePlatform sharePlatform;

	public SharePlatform getSharePlatform() {
		return sharePlatform;
	}
}
