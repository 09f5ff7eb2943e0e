/*
 * Base for fragments that show a pull-to-refresh list with a load-more footer and an empty view.
 * BaseFragment's onCreate reaches initData here, which binds the views, sets up the list and its
 * ListStateHelper, then calls onInitData and onViewReady in that order. Pulling down calls
 * onPullRefresh; load-more requests and retries go to onLoadMore. finishRefresh, also reached
 * through showContent, resets the load-more state and ends the refresh animation.
 */
package com.caltenor.afdl.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.caltenor.afdl.AfdlIds;
import com.caltenor.afdl.LayoutIds;
import com.caltenor.afdl.list.ListStateHelper;
import com.caltenor.afdl.list.ListScrollListener;
import com.caltenor.afdl.view.ext.ContentView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class BasePtrListViewFragment2 extends BaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        ListScrollListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        ContentView {

    /**
     * One centered, wrap-content params object shared by all instances, used to place each empty
     * view inside its container.
     */
    private static FrameLayout.LayoutParams emptyLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    static {
        emptyLayoutParams.gravity = Gravity.CENTER;
    }

    private PullToRefreshListView pullToRefreshList;
    private FrameLayout emptyContainer;
    private View emptyView;
    private View loadMoreView;

    private ListView listView;
    private ListStateHelper listStateHelper;

    private View createDefaultLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(LayoutIds.view_default_loading, null);
    }

    private void setupListView() {
        listView = pullToRefreshList.getRefreshableView();
        // 0 makes the cache color hint transparent, so the list background shows while scrolling.
        listView.setCacheColorHint(0);

        // The footer view must be chosen before the helper is built, because the helper's
        // getLoadingView returns this field.
        View customLoadingView = createLoadingView();
        if (customLoadingView != null) {
            loadMoreView = customLoadingView;
        } else {
            loadMoreView = createDefaultLoadingView();
        }
        listStateHelper = new ListStateHelper(listView, getActivity()) {
            @Override
            public View getLoadingView() {
                return loadMoreView;
            }
        };
        listStateHelper.setScrollListener(this);
        emptyView = createEmptyView();
        setEmptyView(createEmptyView());
        // When the adapter has no items, the list shows the container rather than the empty view
        // itself, so setEmptyView can swap the container's content later.
        listView.setEmptyView(emptyContainer);
    }

    private void bindViews() {
        // Runs before setupListView, which needs pullToRefreshList and emptyContainer to be bound.
        pullToRefreshList = (PullToRefreshListView) findView(AfdlIds.ptr_list_view);
        emptyContainer = (FrameLayout) findView(android.R.id.empty);
        pullToRefreshList.setOnRefreshListener(this);
        pullToRefreshList.setPullToRefreshOverScrollEnabled(false);
        // PULL_FROM_START allows pulling only from the top; onPullDownToRefresh is the handler
        // that does the work.
        setPullToRefreshEnabled(true);

        RelativeLayout rl_default_error_view = (RelativeLayout) findView(AfdlIds.rl_default_error_view);
    }

    @Override
    public void showContent() {
        finishRefresh();
    }

    @Override
    public void setLayoutResource() {
        layoutResId = LayoutIds.fragment_base_ptr_list;
    }

    @Override
    public void onDefaultViewClick() {

    }

    public FrameLayout getEmptyContainer() {
        return emptyContainer;
    }

    public PullToRefreshListView getPullToRefreshList() {
        return pullToRefreshList;
    }


    public void finishRefresh() {
        resetLoadMore();
        stopRefreshing();
    }

    public abstract View createEmptyView();

    public abstract View createLoadingView();

    public abstract void onInitData(Bundle savedInstanceState);

    public void resetLoadMore() {
        listStateHelper.reset();
    }

    public abstract void onLoadMore();

    public abstract void onPullRefresh();

    public void stopRefreshing() {
        pullToRefreshList.onRefreshComplete();
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // A null view is stored but leaves the container's current content in place.
        if (emptyView != null) {
            emptyContainer.removeAllViews();
            emptyContainer.addView(this.emptyView, emptyLayoutParams);
        }
    }

    public void setListDivider(Drawable drawable) {
        listView.setDivider(drawable);
    }

    public void setListDividerHeight(int pixels) {
        listView.setDividerHeight(pixels);
    }

    public void setListSelector(int selector) {
        listView.setSelector(selector);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Passing null detaches this fragment from the helper, so load-more scroll callbacks stop
        // reaching it.
        if (enabled) {
            listStateHelper.setScrollListener(this);
        } else {
            listStateHelper.setScrollListener(null);
        }
    }

    public void setLoadingTextColor(int color) {
        pullToRefreshList.getLoadingLayoutProxy().setTextColor(color);
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        // DISABLED turns pulling off entirely.
        pullToRefreshList.setMode(enabled ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void onErrorViewClick() {
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        onPullRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // bindViews and setupListView must come first so that onInitData can set the adapter and
        // call the list methods.
        bindViews();
        setupListView();
        onInitData(savedInstanceState);
        onViewReady();
    }

    @Override
    public void onLoadRetry() {
        // A retry repeats the same load-more request.
        onLoadMore();
    }
}
