/*
 * Marker view for the phone-check screen, adding nothing to BaseView.
 */
package com.caltenor.kaoji.module.account.register.check;

import com.caltenor.afdl.view.BaseView;

public interface CheckPhoneRegisterStateView extends BaseView {
}
