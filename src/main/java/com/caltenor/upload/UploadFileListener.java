/*
 * Callbacks for upload events. Each event carries the UploadMethod, a hash code, the file path and
 * the file type, plus a percent, a full URL, or a message and error code.
 */
package com.caltenor.upload;

public interface UploadFileListener {
    void onUploadStart(UploadMethod uploadMethod,int hashCode,String filePath,int fileType);

    void onUploadProgress(UploadMethod uploadMethod,int hashCode,String filePath,int fileType,int percent);

    void onUploadSuccess(UploadMethod uploadMethod,int hashCode,String filePath,String fullUrl,int fileType);

    void onUploadFailed(UploadMethod uploadMethod,int hashCode,String filePath, int fileType,String msg,int errCode);
}
