/*
 * Serves one proxied url to a player socket: processRequest writes HTTP headers, then copies bytes
 * out of the file cache from the requested offset, one read per buffer. Each read blocks the
 * calling thread in fetchChunk until the cache holds the wanted bytes or the download ends, and
 * fetchChunk pulls one buffer from the HttpSource and appends it to the FileCache. Every use of
 * the shared source is held under sourceLock, and shutdown sets stopped so waiting readers end
 * with -1.
 */
package com.caltenor.videocache;

import com.caltenor.videocache.file.FileCache;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

/**
 * Answers the player's requests for one url from the file cache, filling the cache from the
 * network as far as each request needs.
 */
class HttpProxyCache {

    private static final int BUFFER_SIZE = 8 * 1024;

    private final HttpSource source;
    private final FileCache cache;
    private final Object sourceLock = new Object();
    private volatile CacheListener listener;
    private volatile boolean stopped;

    HttpProxyCache(HttpSource source, FileCache cache) {
        this.source = source;
        this.cache = cache;
    }

    void registerCacheListener(CacheListener cacheListener) {
        this.listener = cacheListener;
    }

    void processRequest(HttpRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        // Taken before the headers so that Content-Length and Content-Range can be written; -1
        // when neither the cache nor the source knows the length, and those headers are then left
        // out.
        long length = totalLength();
        long offset = request.rangeOffset;
        out.write(responseHeaders(request, length).getBytes("UTF-8"));
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        // Ends when read gives 0 or -1: past the end of a completed file, or after shutdown.
        while ((read = read(buffer, offset, buffer.length)) > 0) {
            out.write(buffer, 0, read);
            offset += read;
        }
        out.flush();
    }

    void shutdown() {
        stopped = true;
        synchronized (sourceLock) {
            source.close();
            try {
                cache.close();
            } catch (ProxyCacheException e) {
                e.printStackTrace();
            }
        }
    }

    private long totalLength() throws ProxyCacheException {
        // A completed file's size is the whole length, so no network request is needed.
        if (cache.isCompleted()) {
            return cache.available();
        }
        synchronized (sourceLock) {
            if (!source.isOpen()) {
                // Opened at the cached byte count so the download resumes where the file stops.
                source.open(cache.available());
            }
            return source.length();
        }
    }

    private String responseHeaders(HttpRequest request, long length) {
        boolean lengthKnown = length >= 0;
        // Example: length 1000 and a Range from 200 give Content-Length 800 and Content-Range
        // bytes 200-999/1000.
        long contentLength = request.partial ? length - request.rangeOffset : length;
        StringBuilder sb = new StringBuilder();
        sb.append(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n");
        sb.append("Accept-Ranges: bytes\n");
        if (lengthKnown) {
            sb.append(String.format(Locale.US, "Content-Length: %d\n", contentLength));
        }
        if (lengthKnown && request.partial) {
            sb.append(String.format(Locale.US, "Content-Range: bytes %d-%d/%d\n", request.rangeOffset, length - 1, length));
        }
        String mime = source.getMime();
        if (mime != null && !mime.isEmpty()) {
            sb.append("Content-Type: ").append(mime).append('\n');
        }
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Reads from the cache at offset, first fetching from the source until the cache holds those
     * bytes or the source ends. Returns -1 past the end.
     */
    private int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        // Waits for the whole span from offset to offset+length, not just its first byte; once the
        // cache is completed, the file read below returns what is left, which is fewer bytes or
        // -1.
        while (!stopped && !cache.isCompleted() && cache.available() < offset + length) {
            fetchChunk();
        }
        if (stopped) {
            return -1;
        }
        return cache.read(buffer, offset, length);
    }

    private void fetchChunk() throws ProxyCacheException {
        synchronized (sourceLock) {
            if (cache.isCompleted()) {
                return;
            }
            if (!source.isOpen()) {
                source.open(cache.available());
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            int read = source.read(buffer);
            // -1 marks the end of the body: complete renames the temp file to its final name, and
            // listeners hear 100 percent.
            if (read == -1) {
                source.close();
                cache.complete();
                notifyAvailable(100);
                return;
            }
            cache.write(buffer, read);
            long total = source.length();
            if (total > 0) {
                // Example: 300000 bytes cached of 1200000 gives 25; this step is skipped while the
                // total is unknown (-1).
                notifyAvailable((int) (cache.available() * 100L / total));
            }
        }
    }

    private void notifyAvailable(int percents) {
        // Read once into a local so that a concurrent registerCacheListener can't swap it between
        // the check and the call.
        CacheListener l = listener;
        if (l != null) {
            l.onCacheAvailable(cache.file, null, percents);
        }
    }
}
