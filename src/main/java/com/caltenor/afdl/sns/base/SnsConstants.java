package com.caltenor.afdl.sns.base;

public class SnsConstants {
	/**
	 * Public, static and mutable; a change applies to every reader.
	 */
	public static int sizeLimit = 100;
	/**
	 * Marks an image that is not cached in local storage.
	 */
	public static String missingFileMessage = "NO_SUCH_FILE_IN_LOCAL_STORAGE";
}
