/*
 * Callbacks for each upload stage, each naming the upload method, int file type and file key;
 * failures report only an int code.
 */
package com.caltenor.upload;

public interface UploadListener {

    void onStart(UploadMethod uploadMethod,int fileType, String fileKey, int totalBytes,String uploadToken,int retryCount);

    void onProgress(UploadMethod uploadMethod,int fileType,String fileKey,int progress,int totalBytes);

    void onSuccess(UploadMethod uploadMethod, int fileType, String fileKey, String uploadUrl,int totalBytes);

    void onFailed(UploadMethod uploadMethod, int fileType, String fileKey, int code);
}
