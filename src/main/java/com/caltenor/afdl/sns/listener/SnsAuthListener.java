/*
 * Receives an authorization's outcome on one SnsType: tokens, openid and expiry on success, a
 * message and code on failure, or a cancel.
 */
package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.SnsType;

public interface SnsAuthListener {

    void onSuccess(SnsType type, String accessToken, String refreshToken, String openid, long expiresIn);

    void onFailure(SnsType type, String errorMsg, int errorCode);

    void onCancel(SnsType type);
}
