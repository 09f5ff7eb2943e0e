/*
 * View contract that exposes the root layout the presenter builds its widgets from.
 */
package com.caltenor.kaoji.module.account.verifymobile.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;

public interface VerifyMobileView extends BaseView{
    View getRootLayout();
}
