/*
 * Lists the supported login and share platforms, each wrapping one SnsType with ids 1 to 6; these
 * instances serve as the keys SnsManager registers handlers under.
 */
package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsType;

public enum SnsTypeEnum {
	/**
	 * Facebook平台
	 */
	NS_TYPE_FACEBOOK(new SnsType(1, "FACEBOOK")),
	/**
	 * Twitter平台
	 */
	SNS_TYPE_TWITTER(new SnsType(2, "TWITTER")),
	/**
	 * LINE平台
	 */
	SNS_TYPE_LINE(new SnsType(3, "LINE")),

	SNS_TYPE_WEIBO(new SnsType(4, "WEIBO")),
	/**
	 * QQ平台
	 */
	SNS_TYPE_QQ(new SnsType(5, "QQ")),

	SNS_TYPE_WECHAT(new SnsType(6, "WECHAT"));

	private SnsTypeEnum(SnsType snsType) {
		this.snsType = snsType;
	}

	private SnsType snsType;

	public SnsType getSnsType() {
		return snsType;
	}
}
