/*
 * Holds the cache directory, disk usage and file name generator; getCacheFile maps a url to the
 * generated name inside that directory, so a generated name "abc" gives cacheDirectory/abc. Only
 * this package can construct it.
 */
package com.caltenor.videocache;

import java.io.File;

public class CacheConfig {
    public final File cacheDirectory;
    public final com.caltenor.videocache.file.DiskUsage diskUsage;
    public final com.caltenor.videocache.file.FileNameGenerator fileNameGenerator;

    CacheConfig(File cacheDirectory, com.caltenor.videocache.file.FileNameGenerator fileNameGenerator, com.caltenor.videocache.file.DiskUsage diskUsage) {
        this.cacheDirectory = cacheDirectory;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
    }

    public File getCacheFile(String url) {
        String name = fileNameGenerator.generate(url);
        return new File(cacheDirectory, name);
    }
}
