package com.caltenor.upload;

/**
 * Only eventType is set by the constructor, and retryCount starts at zero.
 */
public class UploadEvent {
    public UploadEventType eventType;
    public int totalBytes;
    public String uploadUrl;
    public String fileKey;
    public String token;
    public int retryCount = 0;
    public int errorCode;
    public int progress;

    public UploadEvent(UploadEventType eventType) {
        this.eventType = eventType;
    }
}
