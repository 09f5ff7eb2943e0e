// Stand-in for the CameraKit camera view (com.renvotra.camerakit), written from the project's
// calls only. This machine has no camera: the view shows nothing, and a take records the small
// video the app ships (assets/camerakit/standin.mp4). stopVideo copies it to the take's output
// file (baseLocalFilePath + fileName of the VideoCaptureParam, else video.mp4 in the app's
// external files folder, CameraKit's default) and hands that file to onVideoTaken.
package com.renvotra.camerakit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraView extends FrameLayout {
    private static final int FACING_BACK = 0;
    private static final int FACING_FRONT = 1;
    private static final int FLASH_OFF = 0;
    private static final int FLASH_ON = 1;
    private static final int FLASH_AUTO = 2;

    private static final String SAMPLE_VIDEO = "camerakit/standin.mp4";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraListener cameraListener;
    private boolean started;
    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private File videoFile;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void start() {
        started = true;
    }

    /** Stopping the camera drops a take still running, as closing the real one does. */
    public void stop() {
        started = false;
        videoFile = null;
    }

    public int toggleFacing() {
        facing = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        return facing;
    }

    /** Off, on, auto, then off again. */
    public int toggleFlash() {
        flash = flash == FLASH_OFF ? FLASH_ON : flash == FLASH_ON ? FLASH_AUTO : FLASH_OFF;
        return flash;
    }

    /** Starts a take into the file the param names; nothing happens while the camera is stopped. */
    public void captureVideo(VideoCaptureParam param) {
        if (!started) {
            return;
        }
        String name = param == null || TextUtils.isEmpty(param.fileName) ? "video.mp4" : param.fileName;
        if (param != null && !TextUtils.isEmpty(param.baseLocalFilePath)) {
            videoFile = new File(param.baseLocalFilePath, name);
        } else {
            videoFile = new File(getContext().getExternalFilesDir(null), name);
        }
    }

    /** Ends the take: the file is written and, on the main thread, given to the listener. */
    public void stopVideo() {
        final File file = videoFile;
        videoFile = null;
        if (file == null) {
            return;
        }
        try {
            writeSample(file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        handler.post(() -> {
            if (cameraListener != null) {
                cameraListener.onVideoTaken(file);
            }
        });
    }

    private void writeSample(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream in = getContext().getAssets().open(SAMPLE_VIDEO);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
