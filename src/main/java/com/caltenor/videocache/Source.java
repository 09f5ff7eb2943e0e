package com.caltenor.videocache;

/**
 * Source of data that can be read from and written to.
 */
public interface Source {

    /**
     * Read data cache given {@code offset} and {@code length}
     */
    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    /**
     * The size is passed apart from data, so data may be a reused buffer longer than size.
     */
    void write(byte[] data, int size) throws ProxyCacheException;

    int available() throws ProxyCacheException;

    boolean isCompleted();

    /**
     * Finishing can fail with ProxyCacheException.
     */
    void complete() throws ProxyCacheException;
    /**
     * Close all resources related to this source.
     */
    void close() throws ProxyCacheException;
}
