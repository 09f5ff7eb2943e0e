/*
 * Lets the presenter enable resend and show the seconds left.
 */
package com.caltenor.kaoji.module.account.register;

import com.caltenor.afdl.view.BaseView;

public interface RegisterView extends BaseView {
    void setLeftTimeEnabled(boolean enabled);
    void showCountdown(int countdown);
}
