/*
 * Reads one url over HttpURLConnection from a given byte offset: open connects, records the total
 * length and MIME type, and positions the stream, after which read returns successive buffers
 * until -1 at the end. close drops the connection, so isOpen turns false and the next open starts
 * a new request.
 */
package com.caltenor.videocache;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络数据源：从给定偏移处以Range请求读取URL的内容
 */
class HttpSource {

    private final String url;
    private HttpURLConnection connection;
    private InputStream inputStream;
    /**
     * -1 until a response has told the length.
     */
    private volatile long length = -1;
    private volatile String mime;

    HttpSource(String url) {
        this.url = url;
    }

    /**
     * A server that ignores the Range header answers 200 with the whole body; the bytes before
     * offset are skipped then.
     */
    void open(long offset) throws ProxyCacheException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // At offset 0 no Range is sent, so a full 200 response is expected.
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            long contentLength = connection.getContentLength();
            boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
            // Example: a 206 reply from offset 500 with Content-Length 700 gives 1200, while a 200
            // reply's Content-Length is already the total.
            length = contentLength < 0 ? -1 : partial ? offset + contentLength : contentLength;
            mime = connection.getContentType();
            inputStream = new BufferedInputStream(connection.getInputStream(), 8 * 1024);
            if (!partial && offset > 0) {
                long skipped = 0;
                while (skipped < offset) {
                    // skip may move fewer bytes than asked, so it repeats; 0 or less means the
                    // stream ended before offset.
                    long n = inputStream.skip(offset - skipped);
                    if (n <= 0) {
                        throw new IOException("Can't skip to " + offset + " in " + url);
                    }
                    skipped += n;
                }
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + url + " with offset " + offset, e);
        }
    }

    long length() {
        return length;
    }

    String getMime() {
        return mime;
    }

    int read(byte[] buffer) throws ProxyCacheException {
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading data from " + url + ": connection is absent!");
        }
        try {
            // Returns up to buffer.length bytes, or -1 once the body is exhausted.
            return inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + url, e);
        }
    }

    void close() {
        if (connection != null) {
            connection.disconnect();
            // Clearing inputStream makes isOpen false, so callers reopen at their current offset.
            connection = null;
            inputStream = null;
        }
    }

    boolean isOpen() {
        return inputStream != null;
    }
}
