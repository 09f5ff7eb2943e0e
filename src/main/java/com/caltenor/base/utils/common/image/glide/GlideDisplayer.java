package com.caltenor.base.utils.common.image.glide;

import android.content.Context;

import com.caltenor.afdl.util.DeviceUtil;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide downloads to the disk cache. Both methods block, so call them off the main thread.
 */
public class GlideDisplayer {
    private static GlideDisplayer ourInstance = new GlideDisplayer();

    public static GlideDisplayer getInstance() {
        return ourInstance;
    }

    private GlideDisplayer() {
    }

    /**
     * The cached file of url, or null if it cannot be downloaded.
     */
    public File downloadImage(Context context, String url) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addToGallery(Context context, String url) {
        File file = downloadImage(context, url);
        if (file != null) {
            DeviceUtil.saveImageToGallery(context, file.getAbsolutePath(), file.getName());
        }
    }
}
