package com.caltenor.base.module.event;

// 占位事件
public class PlaceholderEvent {
}
