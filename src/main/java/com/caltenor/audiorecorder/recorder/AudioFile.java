/*
 * Resolves where a recording is written. A name containing a slash is used as a path as given, and
 * any other name is placed in the public Music directory. A null or empty name becomes audio_ plus
 * a yyyyMMdd_HHmmss stamp plus .mp3. The stamp uses the date passed in or, if none, the time of
 * first use, and that date is then kept so repeated calls name the same file.
 */
package com.caltenor.audiorecorder.recorder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AudioFile {
    private final String mFilename;
    private Date mDate;
    private Context mContext;

    private static final String DATE_FORMAT = "yyyyMMdd_HHmmss";
    private static final String DEFAULT_PREFIX = "audio_";
    private static final String DEFAULT_EXTENSION = ".mp3";
    private static final String DIRECTORY_SEPARATOR = "/";

    public AudioFile(String filename, Context context) {
        mFilename = filename;
        mContext = context;
    }

    public AudioFile(String filename, Date date, Context context) {
        this(filename, context);
        mDate = date;
    }

    public String getFullPath() {
        return getFile().getAbsolutePath();
    }

    /**
     * 获取文件
     */
    public File getFile() {
        // On the Music branch the name is built twice, but both calls give the same string because
        // getDate caches its date.
        String filename = generateFilename();
        File file;
        if (filename.contains(DIRECTORY_SEPARATOR)) {
            file = new File(filename);
        } else {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            path.mkdirs();
            file = new File(path, generateFilename());
        }
        return file;
    }

    /**
     * 生成文件名
     */
    private String generateFilename() {
        String mFilename;
        if (isValidFilename()) {
            mFilename = this.mFilename;
        } else {
            String dateStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(getDate());
            mFilename = DEFAULT_PREFIX + dateStamp + DEFAULT_EXTENSION;
        }
        return mFilename;
    }

    private boolean isValidFilename() {
        return mFilename != null && !mFilename.isEmpty();
    }

    private Date getDate() {
        if (mDate == null) {
            // Fixed on first use, so a file asked for later still carries the first stamp.
            mDate = new Date();
        }
        return mDate;
    }
}
