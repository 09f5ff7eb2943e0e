/*
 * Defines the contract for a login flow typed by T, the value passed to onLoginSuccess. It covers
 * social or account-password login, success and failure callbacks, logout, forced offline, IM
 * conflict and resource cleanup.
 */
package com.caltenor.base.module.account;

import android.app.Activity;

import com.caltenor.afdl.sns.SnsType;

public interface BaseLoginHelper<T> {
    void login(Activity activity, SnsType type);
    void onLoginSuccess(Activity activity, T type);
    void onLogout(Activity context);

    void changeUser();
    void loadUserData();

    void gotoLoginActivity();
    void onHttpForceOffline();
    void onImConflict();
    void onLoginFailure(Activity activity, int code, String msg);

    void login(String account, String pwd);

    void clearResource();
}
