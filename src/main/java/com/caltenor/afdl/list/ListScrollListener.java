package com.caltenor.afdl.list;

import com.caltenor.afdl.loadmore.OnLoadMoreListener;

/**
 * Load-more callbacks of ListStateHelper: onLoadMore when the list is scrolled to its end,
 * onLoadRetry to load the same page again.
 */
public interface ListScrollListener extends OnLoadMoreListener {
    void onLoadRetry();
}
