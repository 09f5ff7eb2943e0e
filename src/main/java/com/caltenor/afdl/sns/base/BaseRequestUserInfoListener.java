/*
 * Callback contract for the outcome of a user-info request on one SnsType: a JSON result on
 * success, a status and message on failure, or a cancel.
 */
package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsType;

import org.json.JSONObject;

public interface BaseRequestUserInfoListener {
    void onRequestUserInfoSuccess(SnsType type, JSONObject jsonObject);

    void onRequestUserinfoFailure(SnsType type, int status, String message);

    void onRequestUserinfoCancel(SnsType type);
}
