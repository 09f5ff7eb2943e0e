package com.caltenor.qiniu;

import com.caltenor.afdl.utils.MD5Utils;
import com.caltenor.upload.UploadFileListener;
import com.caltenor.upload.UploadMethod;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class QiniuUploadUtils {
    private static QiniuUploadUtils ourInstance = new QiniuUploadUtils();
    private String mRecordFileDirPath;
    private UploadManager uploadManager;

    public static QiniuUploadUtils getInstance() {
        return ourInstance;
    }

    private static Zone createZone(String upHost, String upHostBackup,
                                   String upIp, String upIpBackup) {
        return null;
    }

    private QiniuUploadUtils() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
    }

    /**
     * hasCode is never read here; it is handed back unchanged in every listener callback so the
     * caller can tell which request a callback belongs to.
     */
    public void uploadFile(int fileType, String path, String token, String domain, int hasCode, UploadFileListener listener) {
        UploadFileTask task = new UploadFileTask(fileType, path, token, domain, hasCode, listener);
        task.invokeUpload();
    }

    private class UploadFileTask {
        private int mHashCode;
        private int mFileType;
        private String path;
        private String token;
        private String domain;
        private UploadFileListener listener;

        public UploadFileTask(int fileType, String path, String token, String domain, int hasCode, UploadFileListener listener) {
            this.mFileType = fileType;
            this.path = path;
            this.token = token;
            this.domain = domain;
            this.listener = listener;
            this.mHashCode = hasCode;
        }

        public void invokeUpload() {
            if (listener != null)
                listener.onUploadStart(UploadMethod.UPLOAD_METHOD_QINIU, mFileType, path, mHashCode);
            // The storage key is the MD5 of the local path, so uploading the same path twice uses
            // the same key.
            uploadManager.put(path, MD5Utils.encode(path), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        if (listener != null) {
                            // The slash is added only when it is missing. For example, domain
                            // "cdn" and key "ab12" give "cdn/ab12", and "cdn/" gives the same
                            // result. Because the field is updated in place, later calls never
                            // double the slash.
                            if (!domain.endsWith("/")) {
                                domain = domain + "/";
                            }
                            listener.onUploadSuccess(UploadMethod.UPLOAD_METHOD_QINIU, mFileType, path, domain + key, mHashCode);
                        }
                    } else {
                        // A failure passes the SDK status code and error text through unchanged.
                        if (listener != null)
                            listener.onUploadFailed(UploadMethod.UPLOAD_METHOD_QINIU, mFileType, path, info.statusCode, info.error, mHashCode);
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    if (listener != null)
                        listener.onUploadProgress(UploadMethod.UPLOAD_METHOD_QINIU, mFileType, path, (int) (100 * percent), mHashCode);
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // Always false, so a started upload cannot be stopped from here.
                    return false;
                }
            }));
        }
    }
}
