/*
 * DiskUsage whose touch does nothing, so this policy removes and limits nothing.
 */
package com.caltenor.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * 持续持有缓存
 */
public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) throws IOException {

    }
}
