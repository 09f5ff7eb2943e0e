/*
 * Hands a finished payment's PayManager.PayResult to the implementing listener.
 */
package com.caltenor.pay;

public interface PayResultCallback {
    void onPayFinished(PayManager.PayResult result);
}
