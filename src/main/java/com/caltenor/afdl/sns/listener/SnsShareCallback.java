package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.SnsType;

public interface SnsShareCallback {
    public void onShareStart(SnsType type);

    public void onShareResult(SnsType type, String url, int snsErrorCode);

    public void onShareDetail(SnsType type,
                              String title,
                              String summary,
                              String targetUrl,
                              long totalNum);

    public void onShareError(SnsType type, String msg);
}
