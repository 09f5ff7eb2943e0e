package com.caltenor.afdl.views.loading;

import android.view.View;

/**
 * 完成加载管理功能声明的接口
 *
 */
public interface LoadingLayoutImpl {

    /**
     * 添加加载布局
     */
    public void addLoadingView(final int resId);

    /**
     * 添加加载布局
     */
    public void addLoadingView(final View loadingView);

    /**
     * 获取加载布局
     */
    public View getDefaultLoadingView();

    /**
     * 添加空布局
     */
    public void addEmptyView(final int layoutResId);

    /**
     * 添加空布局
     */
    public void addEmptyView(final View emptyView);

    /**
     * 添加错误布局
     */
    public void addErrorView(final int layoutResId);

    /**
     * 添加错误布局
     */
    public void addErrorView(final View errorView);

    /**
     * 显示加载中布局
     */
    public void showLoadingView();

    /**
     * 显示空布局
     */
    public void showEmptyView();

    /**
     * 显示错误布局
     */
    public void showErrorView();

    /**
     * 是否显示内容布局
     */
    public boolean isContentViewShown();

    /**
     * 关联控制单元
     */
    public void attach(final View view);

    /**
     * 解除关联
     */
    public void dettach();

    /**
     * 为特殊点击事项操作而生
     */
    public void setAfdlClickListener(final AfdlLoadingClickListener loadingClickListener);

    /**
     * when user press backpress, we can handle these:
     * 
     * @return if true ,you can invoke super#onBackPressed() in activity
     */
    public boolean onBackKeyPressed();

    /**
     * show view
     */
    public void showView(final View v);

    /**
     * gone view
     */
    public void goneView(final View v);

    /**
     * loading 状态是否可重置。
     */
    public void setLoadingCancelAble(final boolean canCancel);

    /**
     * 当前状态
     */
    public boolean getLoadingCancelAble();

    /**
     * 隐藏所有 view
     */
    public void hideAllViews();

}
