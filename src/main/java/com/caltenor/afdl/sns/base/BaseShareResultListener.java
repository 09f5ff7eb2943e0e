package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsManager;

/**
 * Only failure carries a status and message; success and cancel carry just the platform.
 */
public interface BaseShareResultListener {

    void onShareSuccess(SnsManager.SnsType type);

    void onShareCancel(SnsManager.SnsType type);

    void onShareFailure(SnsManager.SnsType type, int status, String message);
}
