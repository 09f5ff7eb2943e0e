package com.caltenor.base.module.event;

//网络请求事件结果事件
public class ProtocolEvent<T> {
    /**
     * Subscribers compare this with their own tag to skip results meant for others.
     */
    public Object tag;//事件id，用于判断事件的发起者
    public int statusCode;//状态代码，判断是请求成功失败
    public T message;//返回数据
}
