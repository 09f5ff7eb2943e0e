/*
 * View contract for the status screen: it receives the fetched authentication status to display.
 */
package com.caltenor.kaoji.module.exam.auth;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.AuthStatusBean;

public interface AuthStatusView extends BaseView {
    void showAuthStatus(AuthStatusBean authStatusBean);
}
