/*
 * Gets each response as an id with its JSON item, then completion.
 */
package com.caltenor.afdl.utils.net;

public interface NetCallback {
    void onResponse(String id, String itemJson);

    void onComplete();
}
