/*
 * Upload method passed to each UploadListener callback: QINIU or UPYUN.
 */
package com.caltenor.upload;

public enum UploadMethod {
    UPLOAD_METHOD_QINIU,
    UPLOAD_METHOD_UPYUN
}
