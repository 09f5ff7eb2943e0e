package com.caltenor.videocache;

import java.io.File;

/**
 *
 * Listener for caching progress.
 *
 */
public interface CacheListener {

    /**
     * In ProxyCache, calls arrive on the main thread with the publisher's own url.
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
