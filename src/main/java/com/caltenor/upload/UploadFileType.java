/*
 * Kind of file being uploaded: avatar, picture, video or audio.
 */
package com.caltenor.upload;

public enum UploadFileType {
    UPLOAD_FILE_TYPE_AVATAR,
    UPLOAD_FILE_TYPE_PIC,
    UPLOAD_FILE_TYPE_VIDEO,
    UPLOAD_FILE_TYPE_AUDIO
}
