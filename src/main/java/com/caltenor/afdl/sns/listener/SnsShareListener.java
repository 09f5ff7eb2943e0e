package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.SnsType;

/**
 * Told how a share ended. SnsManager calls it when the share handler reports back.
 */
public interface SnsShareListener {
    void onShareSuccess(SnsType snsType);

    void onShareFailed(SnsType snsType, int errorCode, String errorMessage);

    void onShareCancel(SnsType snsType);
}
