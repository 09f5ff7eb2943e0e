package com.caltenor.apifactory;

/**
 * api请求回调
 */
public interface ApiCallbackWithData<T> {
    /**
     * 请求失败回调
     */
    void onFailureWithData(int errorCode, String errorMsg, T data);

    /**
     * 请求成功回调
     */
    void onSuccess(T data);

}
