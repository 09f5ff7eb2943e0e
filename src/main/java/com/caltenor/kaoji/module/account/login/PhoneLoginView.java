package com.caltenor.kaoji.module.account.login;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface PhoneLoginView extends BaseView {
    /**
     * Runs before LoginManager handles the login response.
     */
    void onLoginSuccess();
}
