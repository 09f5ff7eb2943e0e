/*
 * Carries the new main background image URL to event subscribers.
 */
package com.caltenor.kaoji.utils.background;

/**
 * 主页背景地址变化事件
 */
public class MainBackgroundChangedEvent {
    public String mRemoteUrl;
}
