/*
 * Result callback: the parsed body on success, or an error code and message.
 */
package com.caltenor.apifactory;

/**
 * 接口的结果回调
 */
public interface ApiRequestCallback<T> extends ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(int errCode, String errMsg);
}
