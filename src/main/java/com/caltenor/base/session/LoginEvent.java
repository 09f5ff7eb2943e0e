package com.caltenor.base.session;

/**
 * 登录事件
 **/
public class LoginEvent {
}
