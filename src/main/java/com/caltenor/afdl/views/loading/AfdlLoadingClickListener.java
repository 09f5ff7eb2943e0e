/*
 * Callbacks for clicks on a loading layout's empty, error and loading views.
 */
package com.caltenor.afdl.views.loading;

/**
 * 加载各事件回调类
 */
public interface AfdlLoadingClickListener {
	public void onEmptyViewClick();

	public void onErrorViewClick();

	public void onLoadingViewClick();
}
