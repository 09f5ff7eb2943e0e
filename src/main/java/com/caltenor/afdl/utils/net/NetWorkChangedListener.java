/*
 * Callbacks for a change between named connection types, and for losing the connection.
 */
package com.caltenor.afdl.utils.net;

public interface NetWorkChangedListener {

    // 返回WIFI  WIFI->2g/3g 3g->2g
    void onConnectionTypeChanged(String oldType, String newType);

    // 断网
    void onConnectionLoss();
}
