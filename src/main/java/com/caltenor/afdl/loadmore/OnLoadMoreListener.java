package com.caltenor.afdl.loadmore;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {
    /**
     * 加载更多实现
     */
    void onLoadMore();
}
