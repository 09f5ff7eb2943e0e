package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsType;

/**
 * SnsManager implements this and passes itself to handlers in share.
 */
public interface ShareCallback {
    void onAuthSuccess(SnsType snsType);

    void onAuthError(SnsType snsType, int errCode, String messasge);

    void onAuthCancel(SnsType snsType);
}
