/*
 * Callbacks for a share's outcome on one SnsType: success, cancel, or failure with a status and
 * message.
 */
package com.caltenor.afdl.sns.base;

import com.caltenor.afdl.sns.SnsType;

public interface BaseShareResultListener {

    void onShareSuccess(SnsType type);

    void onShareCancel(SnsType type);

    void onShareFailure(SnsType type, int status, String message);
}
