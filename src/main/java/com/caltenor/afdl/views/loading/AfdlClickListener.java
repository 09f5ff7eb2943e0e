/*
 * Callbacks that AfdlLoadingLayout.onClick fires when its loading, default or error view is
 * tapped.
 */
package com.caltenor.afdl.views.loading;

public interface AfdlClickListener {
    /**
     * 正在加载视图被单击
     */
    void onLoadingViewClick();

    /**
     * 默认界面视图被单击
     */
    void onDefaultViewClick();

    /**
     * 错误显示视图单击
     */
    void onErrorViewClick();
}
