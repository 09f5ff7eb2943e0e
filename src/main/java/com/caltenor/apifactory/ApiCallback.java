package com.caltenor.apifactory;

/**
 * api请求回调
 */
public interface ApiCallback<T> {
    /**
     * 请求成功回调
     */
    void onSuccess(T data);

    /**
     * 请求失败回调
     */
    void onFailure(int errorCode, String erroMsg);
}
