/*
 * Callback that receives a clicked prop's data; PropsAdapter.notifyPropsClicked invokes it when a
 * listener is set.
 */
package com.caltenor.kaoji.module.game.base;

/**
 * 道具点击监听
 */
public interface OnPropsClickListener<T> {

    void onHandBookClicked(T d);
}
