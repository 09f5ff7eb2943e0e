package com.caltenor.base.module.event;

/**
 * Posted when the server asks the app to log out; it carries no state.
 */
public class LogoutEvent {
}
