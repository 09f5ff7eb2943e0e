package app.upload;

import com.caltenor.upload.UploadMethod;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Ends one QiniuUploader task: the stored key on success, a failure otherwise. As in the task's
 * other callbacks, its request id goes in the last argument.
 */
class UploadCompleteHandler implements UpCompletionHandler {
    private final QiniuUploader.UploadTask task;

    UploadCompleteHandler(QiniuUploader.UploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (task.callback == null) {
            return;
        }
        if (info.isOK()) {
            String storedKey = response == null ? key : response.optString("key", key);
            task.callback.onSuccess(UploadMethod.UPLOAD_METHOD_QINIU, task.sourceType, task.key, storedKey, task.requestId);
        } else {
            task.callback.onFailed(UploadMethod.UPLOAD_METHOD_QINIU, task.sourceType, task.key, task.requestId);
        }
    }
}
