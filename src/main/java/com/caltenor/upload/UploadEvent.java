package com.caltenor.upload;

/**
 * The constructor sets only the event type, and retryCount starts at zero. ownerHash is the owner
 * tag; filePath is the local file; fileUrl is the uploaded file's URL; errorMessage is the failure
 * text, which uploadUrl also carries on failure.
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
    public String errorMessage;

    public UploadEvent(UploadEventType eventType) {
        this.eventType = eventType;
    }
}
