/*
 * Adds a footer view supplied by the subclass to a ListView or ExpandableListView, and registers
 * this object as the list's scroll listener. Every scroll event is passed on to an optional outer
 * listener. When the user scrolls the last row into view, it shows the footer, marks a load as in
 * progress and calls the load-more listener. onLoadMoreComplete clears that mark and hides the
 * footer, so the next scroll to the end can trigger another load.
 */
package com.caltenor.afdl.loadmore;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;

/**
 * 加载更多基类
 */
public abstract class BaseLoadMore implements AbsListView.OnScrollListener {
    private View mFooterView;

    private int mCurrentScrollState;
    private OnLoadMoreListener mOnLoadMoreListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Set in onScroll when a load starts and cleared only by onLoadMoreComplete, so further scroll
     * events at the end do not start a second load while one is running.
     */
    private boolean mIsLoadingMore = false;
    private Context context;

    public BaseLoadMore(AbsListView listview, Context context) {
        this.context = context;
        init(context, listview);
    }

    private void init(Context context, AbsListView listview) {
        // getLoadMoreFooter runs inside the base constructor, before any subclass field
        // initializers have run. A null footer leaves the list untouched and registers no scroll
        // listener.
        mFooterView = getLoadMoreFooter();
        if (mFooterView == null) {
            return;
        }
        listview.setOnScrollListener(this);
        if (listview instanceof ListView) {
            ((ListView) listview).addFooterView(mFooterView);
        } else if (listview instanceof ExpandableListView) {
            ((ExpandableListView) listview).addFooterView(mFooterView);
        }
    }

    public View getFootView() {
        return mFooterView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mFooterView != null) {
            if (mOnLoadMoreListener != null) {
                // All rows already fit on screen, so there is nothing further to load by scrolling
                // and the footer stays hidden.
                if (visibleItemCount == totalItemCount) {
                    mFooterView.setVisibility(View.INVISIBLE);
                } else {
                    // Example: first 10, visible 5, total 15 gives 15 >= 15, so the end is
                    // reached. Requiring a non-idle scroll state means only an active scroll
                    // triggers a load, not a layout pass.
                    final boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                    if (!mIsLoadingMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {//加载更多
                        mFooterView.setVisibility(View.VISIBLE);
                        mIsLoadingMore = true;
                        onLoadMore();
                    }
                }
            } else {
                mFooterView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            view.invalidateViews();
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Stored after forwarding the event; onScroll reads it to tell active scrolling from idle.
        mCurrentScrollState = scrollState;
    }

    public void onLoadMore() {
        if (mFooterView != null) {
            if (mOnLoadMoreListener != null) {
                mFooterView.setVisibility(View.VISIBLE);
                mOnLoadMoreListener.onLoadMore();
            } else {
                mFooterView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onLoadMoreComplete() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取加载更多Footer
     */
    public abstract View getLoadMoreFooter();

}
