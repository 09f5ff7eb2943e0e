/*
 * Event that carries whether a login succeeded; isLoginSuccess starts false.
 */
package com.caltenor.base.module.account;

public class LoginEvent {
    public LoginEvent() {
    }

    public boolean isLoginSuccess = false;
}
