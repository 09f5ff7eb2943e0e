/*
 * Callbacks the presenter uses to drive the SMS login screen: the tip text, the resend state and
 * the countdown display.
 */
package com.caltenor.kaoji.module.account.smslogin;

import com.caltenor.afdl.view.BaseView;

public interface LoginBySmsView extends BaseView {
    void showTip(String tip);

    void setResendEnabled(boolean enabled);

    void showCountdown(int secs);
}
