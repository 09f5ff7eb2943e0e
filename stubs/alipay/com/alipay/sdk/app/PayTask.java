// Stand-in for the Alipay SDK (com.alipay.sdk.app), written from the project's calls only.
// The Alipay app is not on this machine: every payment ends as one the user backs out of,
// resultStatus 6001, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String RESULT_CANCELED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result format; called off the main thread, as the real one must be. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return RESULT_CANCELED;
    }
}
