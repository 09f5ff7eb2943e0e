package com.caltenor.upload;

/**
 * The constructor sets only the event type, and retryCount starts at zero. Readers use several
 * names for the same values, and the poster fills every one: ownerHash is the owner tag; filePath
 * is the local file; fileUrl is the uploaded file's URL; mPercent is
 * progress; errorMessage and mErrorMsg are the failure text, which uploadUrl also carries on
 * failure.
 */
public class UploadEvent {
    public UploadEventType eventType;
    public int totalBytes;
    public String uploadUrl;
    public int retryCount = 0;
    public int progress;

    public int ownerHash;
    public String filePath;
    public String fileUrl;
    public int mPercent;
    public String errorMessage;
    public String mErrorMsg;

    public UploadEvent(UploadEventType eventType) {
        this.eventType = eventType;
    }
}
