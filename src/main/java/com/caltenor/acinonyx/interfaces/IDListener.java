/*
 * Each download gets onPrepare, then onStart and onProgress once connected, and ends in onStop,
 * onFinish or onError; a 416 reply goes straight to onFinish without onStart.
 */
package com.caltenor.acinonyx.interfaces;

import java.io.File;

/**
 * 下载回调，在主线程调用。url 与 id 是 dlStart 传入的值
 */
public interface IDListener {

    void onPrepare(String url, String id);

    /**
     * @param fileSize 文件总长度，未知时为 -1
     */
    void onStart(String fileName, String realUrl, int fileSize, String id);

    void onProgress(int soFarBytes, int totalBytes, String url, String id);

    void onStop(int soFarBytes, String url, String id);

    void onFinish(File file, String url, String id);

    void onError(int status, String err, String url, String id);
}
