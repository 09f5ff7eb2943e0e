/*
 * String helpers for responses: a JSON check used before parsing, and charset extraction from a
 * Content-Type header.
 */
package com.caltenor.base.net.util;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtils {
    /**
     * True for any text org.json parses as an object or an array; empty or other text gives false.
     */
    public static boolean isJson(String jsonStr) {
        boolean result = true;
        try {
            new JSONObject(jsonStr);
        } catch (JSONException e) {
            try {
                new JSONArray(jsonStr);
            } catch (JSONException ex) {
                result = false;
            }
        }
        return result;
    }

    public static String getCharset(Map<String, String> headers) {
        return parseCharset(headers, "ISO-8859-1");
    }

    /**
     * Skips the media type before the first ';', then matches "charset" case-sensitively:
     * "application/json; charset=UTF-8" gives "UTF-8". A missing header or no match returns the
     * default.
     */
    public static String parseCharset(Map<String, String> headers,
                                      String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return defaultCharset;
    }
}
