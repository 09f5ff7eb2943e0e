/*
 * Singleton that uploads local files to Qiniu storage through one shared UploadManager. setUpHost
 * can replace that manager with one bound to a single upload host, so it affects only uploads
 * started after it runs. Each uploadFile call wraps its arguments in an UploadFileTask. That task
 * reports start, progress, success and failure to an UploadFileListener, and every callback
 * carries the Qiniu method constant, the caller's hashCode, the path and the file type. The
 * storage key is the MD5 of the local path, and the reported URL is the domain followed by that
 * key.
 */
package com.caltenor.qiniu;

import com.caltenor.afdl.utils.MD5Utils;
import com.caltenor.upload.UploadFileListener;
import com.caltenor.upload.UploadMethod;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class QiniuUploadUtils {
    private static QiniuUploadUtils ourInstance = new QiniuUploadUtils();
    private String mRecordFileDirPath;
    private UploadManager uploadManager;
    /**
     * Full URL of the last host applied, kept so that repeated calls with the same string do
     * nothing.
     */
    private String mUpHost;

    public static QiniuUploadUtils getInstance() {
        return ourInstance;
    }

    /**
     * Keeps the non-null, non-empty entries in priority order. For example, ("up.example:8080",
     * null, null, null) gives a one-host FixedZone.
     */
    private static Zone createZone(String upHost, String upHostBackup,
                                   String upIp, String upIpBackup) {
        List<String> hosts = new ArrayList<>();
        for (String host : new String[]{upHost, upHostBackup, upIp, upIpBackup}) {
            if (host != null && !host.isEmpty()) {
                hosts.add(host);
            }
        }
        return new FixedZone(hosts.toArray(new String[0]));
    }

    private QiniuUploadUtils() {
        if (uploadManager == null) {
            // Default configuration, used until setUpHost supplies a host.
            uploadManager = new UploadManager();
        }
    }

    /**
     * Sends later uploads to upHost, a URL such as "http://up.example:8080" (the scheme picks
     * http or https). Null or the current host changes nothing.
     */
    public void setUpHost(String upHost) {
        if (upHost == null || upHost.isEmpty() || upHost.equals(mUpHost)) {
            return;
        }
        // URI.create throws IllegalArgumentException on a malformed string, and that happens
        // before any field changes, so the previous manager stays in use.
        URI uri = URI.create(upHost);
        String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
        Configuration configuration = new Configuration.Builder()
                .zone(createZone(host, null, null, null))
                .useHttps("https".equals(uri.getScheme()))
                .build();
        uploadManager = new UploadManager(configuration);
        // Recorded only after the new manager is built, so a call that fails is attempted again
        // the next time.
        mUpHost = upHost;
    }

    /**
     * hashCode is never read here; it is handed back unchanged in every listener callback so the
     * caller can tell which request a callback belongs to.
     */
    public void uploadFile(int fileType, String path, String token, String domain, int hashCode, UploadFileListener listener) {
        UploadFileTask task = new UploadFileTask(fileType, path, token, domain, hashCode, listener);
        task.invokeUpload();
    }

    private class UploadFileTask {
        private int mHashCode;
        private int mFileType;
        private String path;
        private String token;
        private String domain;
        private UploadFileListener listener;

        public UploadFileTask(int fileType, String path, String token, String domain, int hashCode, UploadFileListener listener) {
            this.mFileType = fileType;
            this.path = path;
            this.token = token;
            this.domain = domain;
            this.listener = listener;
            this.mHashCode = hashCode;
        }

        public void invokeUpload() {
            if (listener != null)
                listener.onUploadStart(UploadMethod.UPLOAD_METHOD_QINIU, mHashCode, path, mFileType);
            // The key comes from the path, so uploading the same path twice uses the same storage
            // key.
            uploadManager.put(path, MD5Utils.encode(path), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On success the URL uses the key that the SDK echoes back.
                    if (info.isOK()) {
                        if (listener != null) {
                            if (!domain.endsWith("/")) {
                                domain = domain + "/";
                            }
                            listener.onUploadSuccess(UploadMethod.UPLOAD_METHOD_QINIU, mHashCode, path, domain + key, mFileType);
                        }
                    } else {
                        // Passes on the SDK's error text and HTTP status code unchanged.
                        if (listener != null)
                            listener.onUploadFailed(UploadMethod.UPLOAD_METHOD_QINIU, mHashCode, path, mFileType, info.error, info.statusCode);
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // The SDK reports a fraction from 0 to 1, which is scaled and truncated here,
                    // so 0.457 becomes 45.
                    if (listener != null)
                        listener.onUploadProgress(UploadMethod.UPLOAD_METHOD_QINIU, mHashCode, path, mFileType, (int) (100 * percent));
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    // Always false, so an upload that has started cannot be stopped through this
                    // signal.
                    return false;
                }
            }));
        }
    }
}
