/*
 * Keeps one url's bytes in a RandomAccessFile: while downloading it appends to a name ending in
 * .download, and complete renames the file to the final name and reopens it read-only. Completion
 * is read from the file name alone, so the constructor's choice between the final and the temp
 * file sets the state. Every method that touches the file is synchronized on the instance, so a
 * reader's seek and read can't interleave with a writer's seek and write.
 */
package com.caltenor.videocache.file;

import com.caltenor.videocache.ProxyCacheException;
import com.caltenor.videocache.Source;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件缓存：下载中的数据写入"文件名.download"，完成后改名为最终文件名，
 * 因此最终文件存在即表示缓存完整
 */
public class FileCache implements Source {

    private static final String TEMP_POSTFIX = ".download";

    private final DiskUsage diskUsage;
    /**
     * Points at the temp file until complete swaps in the final one.
     */
    public File file;
    private RandomAccessFile dataFile;

    public FileCache(File file, DiskUsage diskUsage) throws ProxyCacheException {
        if (diskUsage == null) {
            throw new NullPointerException();
        }
        this.diskUsage = diskUsage;
        try {
            File directory = file.getParentFile();
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IOException("Can't create directory " + directory);
            }
            // Example: for abc.mp3, an existing abc.mp3 is opened read-only; otherwise
            // abc.mp3.download is opened read-write, and any bytes it already holds count as
            // cached.
            boolean completed = file.exists();
            this.file = completed ? file : new File(file.getParentFile(), file.getName() + TEMP_POSTFIX);
            this.dataFile = new RandomAccessFile(this.file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            dataFile.seek(offset);
            // May return fewer than length bytes near the end, and -1 when offset is at or past
            // it.
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + length + " bytes at " + offset + " from " + file, e);
        }
    }

    @Override
    public synchronized void write(byte[] data, int size) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
            }
            // Always writes at the current end, so data is appended in the order it arrives.
            dataFile.seek(available());
            dataFile.write(data, 0, size);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + size + " bytes to " + file, e);
        }
    }

    @Override
    public synchronized int available() throws ProxyCacheException {
        try {
            return (int) dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        return !file.getName().endsWith(TEMP_POSTFIX);
    }

    @Override
    public synchronized void complete() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        // Closed before the rename so that the final file is reopened with a fresh read-only
        // handle.
        close();
        String fileName = file.getName().substring(0, file.getName().length() - TEMP_POSTFIX.length());
        File completedFile = new File(file.getParentFile(), fileName);
        if (!file.renameTo(completedFile)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + completedFile);
        }
        file = completedFile;
        try {
            dataFile = new RandomAccessFile(file, "r");
            // Reports the finished file to the disk-usage policy.
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }
}
