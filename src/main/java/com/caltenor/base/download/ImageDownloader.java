/*
 * Downloads a url to savePath + fileName with OkHttp and reports the file back on the main thread.
 * downloadFile skips the network when the file already exists (unless forced) or when a running
 * call already carries the same url as its tag. Otherwise it enqueues a request and streams the
 * body to disk. Every outcome except the duplicate case ends in notifyResult, which hands the
 * listener the file if it exists, or null. One instance keeps the path and file of its latest
 * call.
 */
package com.caltenor.base.download;

import android.text.TextUtils;

import com.caltenor.base.request.RequestManager;
import com.caltenor.config.MApplication;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载加载类
 *
 */
public class ImageDownloader {

    public interface DownloadListener2 {

        void onDownloaded(File file);

    }

    /**
     * 保存路径
     */
    private String savePath;
    private Call call;
    private DownloadListener2 listener;
    private File file = null;
    private String fileName;
    /**
     * Checked before each result is delivered; when true, the listener hears nothing.
     */
    private boolean canceled = false;

    public ImageDownloader(DownloadListener2 listener) {
        this.listener = listener;
    }

    private void notifyResult(final boolean success) {
        // Posted to the main handler, so listeners run on the main thread even though OkHttp
        // callbacks run on its worker threads.
        MApplication.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (canceled) return;
                if (listener != null) {
                    // The listener gets the file whenever it exists, whatever success says, and
                    // null otherwise.
                    listener.onDownloaded((file != null) && file.exists() ? file : null);
                }
                if (success) {
                    TextUtils.isEmpty(fileName);
                }
            }
        });
    }

    /**
     * 下载文件，如果文件存在则不会重复下载
     *
     * @param target
     * @param savePath
     * @param fileName
     */
    public void download(String target, String savePath, String fileName) {
        downloadFile(target, savePath, fileName, false);
    }

    /**
     * 下载文件，如果文件存在根据forceDownload决定是否重复下载
     *
     * @param imgUrl
     * @param savePath
     * @param forceDownload 是否强制下载文件
     */
    public void downloadFile(String imgUrl, String savePath, final String fileName, boolean forceDownload) {
        // Existence is checked on, and the response is written to, savePath + fileName
        // joined with no separator, e.g. "/data/a/" + "b.zip" gives "/data/a/b.zip".
        this.savePath = savePath;
        file = new File(savePath + fileName);
        // An existing file is reported at once with success false, and the listener still receives
        // it, because file was just set to it.
        if (file.exists() && file.isFile() && !forceDownload) {// 如果文件存在
            notifyResult(false);
            return;
        }
        // Reset so that a failed download reports null rather than the path checked above.
        file = null;
        Request request = new Request.Builder().url(imgUrl).tag(imgUrl).build();
        // 检查相同的任务是否执行
        List<Call> queueList = RequestManager.getInstance().getClient().getOkHttpClient().dispatcher().runningCalls();
        for (Call call : queueList) {
            if (imgUrl.equals(call.request().tag())) {// 如果存在相同的任务在进行中，则不必重复做下载任务
                Logger.t("DownloadNetImage").d("文件下载中，不必重复下载：" + imgUrl);
                return;
            }
        }

        call = RequestManager.getInstance().getClient().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyResult(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A response outside 2xx is closed and reported; file is still null here, so the
                // listener gets null.
                if (!response.isSuccessful()) {
                    response.close();
                    notifyResult(false);
                    return;
                }
                byte[] bytes = new byte[2048];
                int len;
                FileOutputStream fos = null;
                boolean result = false;
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    file = new File(ImageDownloader.this.savePath + fileName);
                    // Any existing file is deleted first so the body replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                    }
                    fos.flush();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed even on failure, and errors from closing are
                    // ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {

                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {

                        }
                    }
                }
                notifyResult(result);
            }
        });
    }
}
