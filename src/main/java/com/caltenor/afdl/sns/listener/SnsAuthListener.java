package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.SnsManager;

public interface SnsAuthListener {

    /**
     * expiresIn is a long and is passed through as the platform gives it.
     */
    void onSuccess(SnsManager.SnsType type, String accessToken, String refreshToken, String openid, long expiresIn);

    void onFailure(SnsManager.SnsType type, String errorMsg, int errorCode);

    void onCancel(SnsManager.SnsType type);
}
