/*
 * Lets the presenter reach the login page's buttons and forceLogin flag without depending on the
 * fragment class.
 */
package com.caltenor.kaoji.module.account.wxlogin.view;

import android.widget.TextView;

import com.caltenor.afdl.view.BaseView;

public interface WeChatLoginView extends BaseView {
    TextView getLoginPwdBtn();

    TextView getLoginWeChatBtn();

    boolean isForceLogin();

    TextView getSkipBtn();
}
