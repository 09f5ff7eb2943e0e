/*
 * Configures Glide when it starts: registers a view tag id for its view targets and, when storage
 * is writable, moves the disk cache to an images folder under the external cache parent with a
 * fixed size cap.
 */
package com.caltenor.base.utils.common.image.glide;

import android.content.Context;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.kaoji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.orhanobut.logger.Logger;

public class MyGlideMoudle implements GlideModule {
    /**
     * 1024 * 1024 * 250 = 262,144,000 bytes, that is 250 MiB.
     */
    private static int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 250;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide stores its request on target views under this id, which leaves the view's default
        // tag free for app code.
        ViewTarget.setTagId(R.id.glide_tag_id);
        // Without write permission the builder keeps Glide's default disk cache.
        if (FileUtils.hasWritePermission(context)) {
            Logger.i("set to sd card");
            // Its return value is discarded; the cache path on the next line is built separately.
            FileUtils.getSubDirPath(context, "/images/");
            builder.setDiskCache(new DiskLruCacheFactory(FileUtils.getExternalCacheParent(context) + "/images/", DEFAULT_DISK_CACHE_SIZE));
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
