package com.caltenor.afdl.list;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.caltenor.afdl.loadmore.BaseLoadMore;

/**
 * Load-more footer of a ListView: the footer is getLoadingView(), and scrolling to the end calls
 * the scroll listener until reset() ends that load.
 */
public abstract class ListStateHelper extends BaseLoadMore {

    public ListStateHelper(ListView listView, Context context) {
        super(listView, context);
    }

    /**
     * Called from the constructor, so it can only use state set before the helper is created.
     */
    public abstract View getLoadingView();

    @Override
    public View getLoadMoreFooter() {
        return getLoadingView();
    }

    /**
     * A null listener turns load-more off.
     */
    public void setScrollListener(ListScrollListener listener) {
        setOnLoadMoreListener(listener);
    }

    public void reset() {
        onLoadMoreComplete();
    }
}
