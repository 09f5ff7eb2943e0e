/*
 * Uploads local files to Qiniu storage through one shared UploadManager, reports start and
 * progress to an UploadListener, and lets each upload be cancelled by its key. upload wraps its
 * arguments in an UploadTask and starts it at once. start marks the key as not cancelled, calls
 * onStart, then passes the file to UploadManager.put with a completion handler, a progress handler
 * and a cancellation signal. cancel and cancelAll set flags to true, and the SDK sees them by
 * polling isCancelled.
 */
package app.upload;

import com.caltenor.upload.UploadListener;
import com.caltenor.upload.UploadMethod;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: QiniuUploader
 * @Description: 七牛上传
 */
public class QiniuUploader {
    private static QiniuUploader instance = new QiniuUploader();
    private UploadManager uploadManager;
    /**
     * Maps each upload key to its cancel flag, so two uploads with the same key share one flag.
     * ConcurrentHashMap allows reads and writes without outside locking.
     */
    Map<String, Boolean> cancelFlags;
    private QiniuUploader() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        if (cancelFlags == null) {
            cancelFlags = new ConcurrentHashMap<>();
        }
    }

    public static QiniuUploader getInstance() {
        return instance;
    }

    public void cancelAll() {
        // Only keys already in the map, meaning uploads that have been started, are flagged; later
        // uploads start with their flag false.
        for (Map.Entry<String, Boolean> entry : cancelFlags.entrySet()) {
            entry.setValue(true);
        }
    }

    public void cancel(String key) {
        // A flag set before an upload starts is overwritten by start's put(key, false), so
        // cancelling ahead of time has no effect.
        cancelFlags.put(key, true);
    }

    class UploadTask {
        int sourceType;
        String key;
        private String token;
        String filePath;
        UploadListener callback;
        int requestId;

        public UploadTask(int sourceType, String key, String token, String filePath, int requestId,
                          UploadListener callback) {
            this.sourceType = sourceType;
            this.key = key;
            this.token = token;
            this.filePath = filePath;
            this.callback = callback;
            this.requestId = requestId;
        }

        public void start() {
            // Resets any earlier cancel for this key, so reusing a key after a cancel lets the new
            // upload run.
            cancelFlags.put(key, false);
            if (callback != null) {
                callback.onStart(UploadMethod.UPLOAD_METHOD_QINIU, sourceType, key, 0, token, requestId);
            }
            uploadManager.put(filePath, key, token,
                    new UploadCompleteHandler(this), new UploadOptions(null, null, true, new UpProgressHandler() {

                        @Override
                        public void progress(String uploadKey, double percent) {
                            if (callback != null) {
                                // The SDK's fraction is scaled and truncated to an integer
                                // percent: 0.456 becomes 45, 1.0 becomes 100.
                                callback.onProgress(UploadMethod.UPLOAD_METHOD_QINIU, sourceType, key,
                                        (int) (percent * 100), requestId);
                            }
                        }
                    }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // A key with no entry, or with a null value, counts as not cancelled.
                            if (cancelFlags.containsKey(key)) {
                                Boolean cancelled = cancelFlags.get(key);
                                if (cancelled != null) {
                                    return cancelled;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                    }));
        }

    }

    public void upload(int sourceType, String key, String token, String filePath, int requestId,
                       UploadListener callback) {
        UploadTask task = new UploadTask(sourceType, key, token, filePath, requestId, callback);
        // Starts immediately; no task object is returned, so the key is the only handle for
        // cancelling.
        task.start();
    }
}
