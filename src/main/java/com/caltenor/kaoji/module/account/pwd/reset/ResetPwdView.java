/*
 * Callbacks the reset presenter uses to drive the resend label and close the screen.
 */
package com.caltenor.kaoji.module.account.pwd.reset;

import com.caltenor.afdl.view.BaseView;

public interface ResetPwdView extends BaseView {

    void setResendEnabled(boolean isEnabled);

    void updateCountdown(int countdown);

    void onResetSuccess();
}
