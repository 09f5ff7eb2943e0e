/*
 * Wraps a numeric platform id; the name given to the constructor is not kept.
 */
package com.caltenor.afdl.sns;

public class SharePlatform {
	int platformId;
	public SharePlatform(int platformId,String name) {
		this.platformId = platformId;
	}

	public int getPlatformId() {
		return platformId;
	}
}
