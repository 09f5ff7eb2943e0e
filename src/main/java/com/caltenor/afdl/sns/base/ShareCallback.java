/*
 * Receives the outcome of one share: success, failure with a code and message, or cancel.
 */
package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsType;

public interface ShareCallback {
    void onShareSuccess(SnsType snsType);

    void onShareFailed(SnsType snsType, int errCode, String messasge);

    void onShareCancel(SnsType snsType);
}
