/*
 * Finds and remembers a writable base directory for image caches, preferring shared external
 * storage and falling back to storage volumes, the app's external cache and finally its internal
 * cache. getCachePath runs the search and stores the winner in the static cachePath, which
 * buildPath and later calls reuse; volume paths are found by reflection on StorageManager.
 */
package com.caltenor.base.common.image;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.caltenor.config.MApplication;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class ImageCacheDir {

    /**
     * Empty means not resolved yet; getCachePath sets it, and since it is public and non-final it
     * can also be assigned directly to force a location.
     */
    public static String cachePath = "";

    /**
     * Creates the path with its parents if missing and reports whether it exists afterwards; the
     * mkdirs result is not checked, and any exception yields false.
     */
    private static boolean ensureDirectory(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断检测外部存储是否挂载
     *
     * @return true或者false
     */
    private static boolean isExternalStorageMounted() {
        File file = Environment.getExternalStorageDirectory();
        return (null != file) && TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取图片缓存路径，如果存在外部存储路径则优先使用
     */
    public static String getCachePath() {
        if (!TextUtils.isEmpty(cachePath))
            return cachePath;

        // Candidates are tried in order: external root, non-removable volume and removable volume,
        // each with a kaoji subfolder, then the app's external cache dir; the first that exists or
        // can be created wins.
        if (isExternalStorageMounted()) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "kaoji";
            if (ensureDirectory(filePath)) {
                cachePath = filePath;
                return filePath;
            } else {
                filePath = getStorageVolumePath(MApplication.getInstance(), false)
                        + File.separator
                        + "kaoji";
                if (ensureDirectory(filePath)) {
                    cachePath = filePath;
                    return filePath;
                }
                filePath = getStorageVolumePath(MApplication.getInstance(), true)
                        + File.separator
                        + "kaoji";
                if (ensureDirectory(filePath)) {
                    cachePath = filePath;
                    return filePath;
                }
                //如果sd卡目录不可用，使用应用的外部缓存目录
                filePath = getExternalCachePath();
                if (ensureDirectory(filePath)) {
                    cachePath = filePath;
                    return filePath;
                }
            }
        }

        // Reached when storage is not mounted or every external candidate failed; this path is
        // stored without a check, and if it is empty the next call searches again.
        String filePath = getInternalCachePath();
        cachePath = filePath;
        return filePath;
    }

    private static String getExternalCachePath() {
        File file = MApplication.getInstance().getExternalCacheDir();
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * 得到内部缓存路径,i.e: /data/data/<pack_name>/cache
     */
    public static String getInternalCachePath() {
        File file = MApplication.getInstance().getCacheDir();
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * Joins the cache path and each part, each followed by a separator: buildPath("kaojiimage")
     * gives "<cache>/kaojiimage/", while null or no params give just "<cache>/".
     */
    public static String buildPath(String... params) {
        StringBuilder filePath = new StringBuilder();
        filePath.append(getCachePath()).append(File.separator);
        int len = params == null ? 0 : params.length;
        for (int i = 0; i < len; i++) {
            filePath.append(params[i]).append(File.separator);
        }
        return filePath.toString();
    }

    /**
     * Looks up StorageManager's getVolumeList and StorageVolume's getPath and isRemovable by
     * reflection, returning the path of the first volume whose isRemovable equals removable; a
     * null context, no match or any reflection error yields null.
     */
    private static String getStorageVolumePath(Context appContext, boolean removable) {
        if (appContext == null) {
            return null;
        }
        StorageManager storageManager = (StorageManager) appContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object data = Array.get(result, i);
                String path = (String) getPath.invoke(data);
                if (removable == ((boolean) (Boolean) isRemovable.invoke(data))) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
