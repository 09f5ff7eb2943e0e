/*
 * Shared instance caching the app's cache and files directory paths. init stores the context and
 * resolves both; the getters return null until it runs, and setContext alone does not refresh
 * them.
 */
package com.caltenor.afdl.util;

import android.content.Context;

import java.io.File;

/**
 * 描述：PathManager
 */
public class PathManager {
    private static PathManager instance = new PathManager();
    private Context context;
    private String cacheDir,filesDir;
    private PathManager() {

    }

    public static PathManager getInstance() {
        return instance;
    }

    private void resolvePaths() {
        cacheDir = context.getCacheDir().getPath();
        filesDir = context.getFilesDir().getPath();
    }

    public File ensureDir(String path) {
        File target = new File(path);
        // The mkdirs result is ignored, so the File is returned whether or not the folder now
        // exists.
        target.mkdirs();
        return target;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getFilesDir() {
        return filesDir;
    }

    public void init(Context context) {
        setContext(context);
        resolvePaths();
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
