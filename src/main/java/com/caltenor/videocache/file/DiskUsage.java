/*
 * Cache-policy contract with one method, touch(File), which may throw IOException.
 */
package com.caltenor.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * 针对缓存策略处理类
 */
public interface DiskUsage {

    void touch(File file) throws IOException;

}
