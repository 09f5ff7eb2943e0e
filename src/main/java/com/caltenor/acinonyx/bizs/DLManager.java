/*
 * Downloads files over HttpURLConnection on a fixed thread pool, one DLTask per url-and-id key,
 * and posts each IDListener callback to the main thread. dlStart registers the task in mTasks and
 * queues it. dlStop and dlCancel only set volatile flags, which the running loop checks before
 * each read. When run ends it removes its key, whatever the outcome. Resuming works by asking for
 * a byte range that starts at the current file length and writing from that offset.
 */
package com.caltenor.acinonyx.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltenor.acinonyx.interfaces.IDListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：每个任务由 url 和 id 标识，下载到 dirPath/fileName。停止后再次开始会从已下载的位置续传，
 * 取消会删除已下载的部分。最多同时下载 setMaxTask 个任务，其余排队
 */
public class DLManager {

    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Progress is reported at most this often, in milliseconds, and once more at the end.
     */
    private static final int PROGRESS_PERIOD = 500;
    private static DLManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * An entry lives from dlStart until its task's run ends, so a task that is still queued also
     * blocks a second start. Worker threads remove entries while callers read the map.
     */
    private final Map<String, DLTask> mTasks = new ConcurrentHashMap<>();
    /**
     * Created lazily by the first dlStart, through setMaxTask.
     */
    private ExecutorService mExecutor;
    private int mMaxTask = 1;

    private DLManager() {
    }

    public static synchronized DLManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DLManager();
        }
        return sInstance;
    }

    /**
     * Takes effect for the downloads started after the call.
     */
    public synchronized DLManager setMaxTask(int maxTask) {
        // Values below 1 become 1.
        mMaxTask = Math.max(1, maxTask);
        if (mExecutor != null) {
            // shutdown lets tasks already queued on the old pool finish there; only later starts
            // use the new pool.
            mExecutor.shutdown();
        }
        mExecutor = Executors.newFixedThreadPool(mMaxTask);
        return this;
    }

    /**
     * A task already running under the same url and id is left alone.
     */
    public synchronized void dlStart(String url, String dirPath, String fileName, IDListener listener, String id) {
        String key = key(url, id);
        // A duplicate start returns without calling onPrepare.
        if (mTasks.containsKey(key)) {
            return;
        }
        if (mExecutor == null) {
            setMaxTask(mMaxTask);
        }
        DLTask task = new DLTask(url, new File(dirPath, fileName), listener, id);
        mTasks.put(key, task);
        // onPrepare is posted before the task is queued, so it reaches the listener ahead of
        // anything the worker posts.
        post(() -> listener.onPrepare(url, id));
        mExecutor.execute(task);
    }

    /**
     * Stops the download and keeps what was downloaded for a later start.
     */
    public void dlStop(String url, String id) {
        DLTask task = mTasks.get(key(url, id));
        if (task != null) {
            // Only sets a flag, and the worker checks it before each read, so the stop takes
            // effect after the current read; an unknown key does nothing.
            task.stopped = true;
        }
    }

    /**
     * Stops the download and deletes what was downloaded.
     */
    public void dlCancel(String url, String id) {
        DLTask task = mTasks.get(key(url, id));
        if (task != null) {
            // cancelled is written before stopped, so a worker that sees stopped also sees
            // cancelled and deletes the file.
            task.cancelled = true;
            task.stopped = true;
        }
    }

    private static String key(String url, String id) {
        // For example, url "u" and id "7" give the key "u#7".
        return url + "#" + id;
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    private class DLTask implements Runnable {
        final String url;
        final File file;
        final IDListener listener;
        final String id;
        /**
         * Written by the caller's thread and read by the worker thread.
         */
        volatile boolean stopped;
        volatile boolean cancelled;

        DLTask(String url, File file, IDListener listener, String id) {
            this.url = url;
            this.file = file;
            this.listener = listener;
            this.id = id;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            // Declared outside the try so the catch can pass the byte count to onStop.
            int soFar = 0;
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("Can't create directory " + dir);
                }
                // This is the resume point: 300000 bytes already on disk lead to the header Range:
                // bytes=300000-.
                soFar = file.exists() ? (int) file.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (soFar > 0) {
                    connection.setRequestProperty("Range", "bytes=" + soFar + "-");
                }
                int code = connection.getResponseCode();
                // 416 means the requested start is at or beyond the end of the resource.
                if (code == 416) {
                    // The file is already complete.
                    finish();
                    return;
                }
                // Any status other than 200 or 206 goes to onError with that code, and the partial
                // file is kept.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    error(code, "http status " + code);
                    return;
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    // The server ignored the range, so the file starts over.
                    soFar = 0;
                }
                int length = connection.getContentLength();
                // For a 206 the content length counts only the remaining bytes. So 300000 bytes on
                // disk plus 700000 remaining give a total of 1000000. An unknown length stays -1.
                final int total = length < 0 ? -1 : soFar + length;
                // After the response, getURL gives the address reached after redirects, and
                // onStart reports it as realUrl.
                final String realUrl = connection.getURL().toString();
                post(() -> listener.onStart(file.getName(), realUrl, total, id));
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    // setLength drops any bytes past soFar, which matters when a 200 reply has
                    // reset soFar to 0 over an existing file.
                    out.setLength(soFar);
                    out.seek(soFar);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // Starting at 0 makes the first chunk report progress at once.
                    long lastReport = 0;
                    int read;
                    while (!stopped && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        long now = System.currentTimeMillis();
                        // For example, with reads at 200 ms and 600 ms after the first report,
                        // only the 600 ms read posts progress.
                        if (now - lastReport >= PROGRESS_PERIOD) {
                            lastReport = now;
                            final int progress = soFar;
                            post(() -> listener.onProgress(progress, total, url, id));
                        }
                    }
                }
                // The flag decides between onStop and a final onProgress followed by onFinish.
                if (stopped) {
                    stop(soFar);
                } else {
                    final int progress = soFar;
                    post(() -> listener.onProgress(progress, total, url, id));
                    finish();
                }
            } catch (IOException | RuntimeException e) {
                // A failure that happens after a stop was requested ends as onStop, not onError.
                if (stopped) {
                    stop(soFar);
                } else {
                    // Exceptions report status -1; String.valueOf turns a null message into the
                    // text "null".
                    error(-1, String.valueOf(e.getMessage()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Runs on every outcome, so the same url and id can be started again after finish,
                // error, stop or cancel.
                mTasks.remove(key(url, id));
            }
        }

        private void finish() {
            post(() -> listener.onFinish(file, url, id));
        }

        private void stop(int soFar) {
            if (cancelled) {
                // Only cancel deletes the partial file; a plain stop keeps it for the Range
                // resume.
                file.delete();
            }
            post(() -> listener.onStop(soFar, url, id));
        }

        private void error(int status, String err) {
            post(() -> listener.onError(status, err, url, id));
        }
    }
}
