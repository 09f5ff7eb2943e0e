/*
 * Callback the presenter invokes once a login request succeeds.
 */
package com.caltenor.kaoji.module.account.login;

import com.caltenor.afdl.view.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess();
}
