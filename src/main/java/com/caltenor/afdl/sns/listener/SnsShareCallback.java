/*
 * Receives the outcome of an SNS login: a cancellation, a failure with message and code, a token
 * result with ids and expiry, or an authorization code.
 */
package com.caltenor.afdl.sns.listener;

import com.caltenor.afdl.sns.SnsType;

public interface SnsShareCallback {
    public void onLoginCancel(SnsType type);

    public void onLoginFailure(SnsType type, String message, int errorCode);

    public void onLoginToken(SnsType type,
                              String openId,
                              String unionId,
                              String accessToken,
                              long expiresIn);

    public void onLoginCode(SnsType type, String code);
}
