package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsManager;

import org.json.JSONObject;

/**
 * Each callback carries the SnsType, so one listener can serve several platforms.
 */
public interface BaseRequestUserInfoListener {
    void onRequestUserInfoSuccess(SnsManager.SnsType type, JSONObject jsonObject);

    /**
     * Failure and cancel are spelled "Userinfo" while success uses "UserInfo"; implementers must
     * match each name exactly.
     */
    void onRequestUserinfoFailure(SnsManager.SnsType type, int status, String message);

    void onRequestUserinfoCancel(SnsManager.SnsType type);
}
