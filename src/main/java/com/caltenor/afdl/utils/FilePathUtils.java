/*
 * Singleton that caches the app-private cache and files directory paths from the Context given to
 * init. The getters return null until init has run. createDir creates any missing directories on a
 * path and returns its File whether or not creation succeeded.
 */
package com.caltenor.afdl.utils;

import android.content.Context;

import java.io.File;

public class FilePathUtils {
    private static FilePathUtils ourInstance = new FilePathUtils();
    private Context context;
    /**
     * 缓存目录路径
     */
    private String baseCachePath;
    /**
     * 数据目录路径
     */
    private String baseDataPath;

    private FilePathUtils() {
    }

    public static FilePathUtils getInstance() {
        return ourInstance;
    }


    public void setContext(Context context) {
        // Unlike init, this does not recompute the cached paths.
        this.context = context;
    }

    public void init(Context context) {
        setContext(context);
        setupBasePath();
    }

    private void setupBasePath() {
        baseCachePath = context.getCacheDir().getPath();
        baseDataPath = context.getFilesDir().getPath();
    }

    /**
     * create dir if not exist
     */
    public File createDir(String path) {
        File file = new File(path);
        file.mkdirs();
        return file;
    }

    public String getBaseCachePath() {
        return baseCachePath;
    }

    public String getBaseDataPath() {
        return baseDataPath;
    }
}
