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
     * The size is passed apart from dst, so dst may be a reused buffer larger than the data.
     */
    void write(byte[] dst, int size) throws ProxyCacheException;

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
