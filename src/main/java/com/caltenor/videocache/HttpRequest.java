/*
 * Parses the header block a player sends to the proxy: read collects lines up to the first blank
 * one, and the constructor takes the decoded target url from the GET line and the start offset
 * from a Range header.
 */
package com.caltenor.videocache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 播放器发给代理的请求：目标URL与Range起点
 */
final class HttpRequest {

    /**
     * Only the start of the range is captured; any end after the dash is ignored.
     */
    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");
    private static final Pattern URL_PATTERN = Pattern.compile("GET /(.*) HTTP");

    /**
     * The proxied url, decoded from the request path.
     */
    final String uri;
    final long rangeOffset;
    final boolean partial;

    private HttpRequest(String request) {
        long offset = findRangeOffset(request);
        // No Range header gives -1 here, so rangeOffset 0 and partial false, while "Range:
        // bytes=-" gives 0 and partial true.
        this.rangeOffset = Math.max(0, offset);
        this.partial = offset >= 0;
        this.uri = findUri(request);
    }

    static HttpRequest read(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder request = new StringBuilder();
        String line;
        // Stops at the empty line that ends the headers, or at end of stream; a body, if any, is
        // not read.
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            request.append(line).append('\n');
        }
        return new HttpRequest(request.toString());
    }

    private long findRangeOffset(String request) {
        Matcher matcher = RANGE_HEADER_PATTERN.matcher(request);
        if (matcher.find()) {
            String rangeValue = matcher.group(1);
            return rangeValue.isEmpty() ? 0 : Long.parseLong(rangeValue);
        }
        return -1;
    }

    private String findUri(String request) {
        Matcher matcher = URL_PATTERN.matcher(request);
        if (matcher.find()) {
            try {
                return URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (IOException e) {
                throw new IllegalArgumentException("Invalid request: " + request, e);
            }
        }
        // A request without a GET line has no url to proxy and is rejected.
        throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
    }
}
