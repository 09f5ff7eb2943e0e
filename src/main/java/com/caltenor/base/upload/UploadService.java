/*
 * startUploadToQn is the only entry point: the token request's callback hands the file to
 * QiniuUploadUtils, which reports back through the shared static LISTENER, and a failed token
 * request reports through that same listener, so screens see a failure event either way. LISTENER
 * turns each callback into an UploadEvent with event, and post sends it to the bus.
 */
package com.caltenor.base.upload;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.UploadPicApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.proto.FileUpload;
import com.caltenor.qiniu.QiniuUploadUtils;
import com.caltenor.upload.UploadEvent;
import com.caltenor.upload.UploadEventType;
import com.caltenor.upload.UploadFileListener;
import com.caltenor.upload.UploadMethod;

import java.io.File;

/**
 * Uploads one local file to Qiniu: asks the server for an upload token for the file type
 * (/index/upload/token), then puts the file to the upload host the answer names. Every stage is
 * posted on EventManager's bus as an UploadEvent carrying the caller's tag and the file's path, so
 * each screen picks out its own uploads.
 */
public class UploadService {

    public static void startUploadToQn(final String path, final int fileType, final int tag) {
        UploadPicApiManager.getInstance().requestUploadToken(fileType)
                .setApiRequestCallback(new ApiCallback<FileUpload.uploadTokenResp>() {
                    @Override
                    public void onSuccess(FileUpload.uploadTokenResp resp) {
                        // The host is stored on the shared QiniuUploadUtils singleton rather than
                        // passed with this upload.
                        QiniuUploadUtils.getInstance().setUpHost(resp.upHost);
                        QiniuUploadUtils.getInstance().uploadFile(fileType, path, resp.token, resp.domain, tag, LISTENER);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Token failures are reported as Qiniu failures with the server's code and
                        // message, carrying the caller's tag as the hash.
                        LISTENER.onUploadFailed(UploadMethod.UPLOAD_METHOD_QINIU, tag, path, fileType, message, code);
                    }
                }).go();
    }

    /**
     * One listener serves every upload and keeps no state; its hashCode argument is the caller's
     * tag, which event stores as ownerHash.
     */
    private static final UploadFileListener LISTENER = new UploadFileListener() {
        @Override
        public void onUploadStart(UploadMethod uploadMethod, int hashCode, String filePath, int fileType) {
            post(event(UploadEventType.UPLOAD_EVENT_TYPE_START, hashCode, filePath));
        }

        @Override
        public void onUploadProgress(UploadMethod uploadMethod, int hashCode, String filePath, int fileType, int percent) {
            UploadEvent event = event(UploadEventType.UPLOAD_EVENT_TYPE_IN_PROGRESS, hashCode, filePath);
            event.progress = percent;
            post(event);
        }

        @Override
        public void onUploadSuccess(UploadMethod uploadMethod, int hashCode, String filePath, String fullUrl, int fileType) {
            UploadEvent event = event(UploadEventType.UPLOAD_EVENT_TYPE_SUCCESS, hashCode, filePath);
            // Success always reports 100 percent whatever the last progress event said, and the
            // full URL fills both URL fields.
            event.progress = 100;
            event.fileUrl = fullUrl;
            event.uploadUrl = fullUrl;
            post(event);
        }

        @Override
        public void onUploadFailed(UploadMethod uploadMethod, int hashCode, String filePath, int fileType, String msg, int errCode) {
            UploadEvent event = event(UploadEventType.UPLOAD_EVENT_TYPE_FAILED, hashCode, filePath);
            event.errorMessage = msg;
            event.uploadUrl = msg;
            post(event);
        }
    };

    private static UploadEvent event(UploadEventType type, int tag, String path) {
        UploadEvent event = new UploadEvent(type);
        event.ownerHash = tag;
        event.filePath = path;
        // Read from disk for every event; File.length gives 0 for a missing file, and a null path
        // also gives 0.
        event.totalBytes = path == null ? 0 : (int) new File(path).length();
        return event;
    }

    private static void post(UploadEvent event) {
        EventManager.getInstance().postEvent(event);
    }
}
