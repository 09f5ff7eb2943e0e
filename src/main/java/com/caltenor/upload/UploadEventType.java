/*
 * Stage an UploadEvent reports: start, progress, success or failure.
 */
package com.caltenor.upload;

public enum UploadEventType {
    UPLOAD_EVENT_TYPE_START,
    UPLOAD_EVENT_TYPE_SUCCESS,
    UPLOAD_EVENT_TYPE_FAILED,
    UPLOAD_EVENT_TYPE_IN_PROGRESS
}
