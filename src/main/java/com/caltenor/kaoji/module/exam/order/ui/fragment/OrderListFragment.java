/*
 * Shows one tab's orders as a pull-to-refresh, load-more list. newInstance stores the tab in the
 * arguments. initData2 reads it back and configures the list. setupListeners creates an
 * OrderListPresenter and hands it the tab's action. loadData and onLoadMore ask the presenter to
 * run that action, and results come back through showOrders. showOrders switches load-more on or
 * off from the result, and it either replaces or appends the adapter's rows depending on the page
 * number. Tapping a row dispatches that order's own action.
 */
package com.caltenor.kaoji.module.exam.order.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;
import app.exam.order.adapter.OrderAdapter;
import app.exam.order.presenter.OrderListPresenter;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderBean;
import com.caltenor.kaoji.bean.OrderListBean;
import com.caltenor.kaoji.bean.TabBean;
import com.caltenor.kaoji.module.exam.order.view.OrderListView;

import java.util.List;

public class OrderListFragment extends TBasePtrListViewFragment<OrderListPresenter> implements OrderListView {

    private OrderAdapter adapter;

    private TabBean tabBean;

    /**
     * Sets a translucent selector, cache hint and divider, a px_20-high gap between rows, and a
     * fresh OrderAdapter.
     */
    private void setupListView() {
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));

        setPullToRefreshEnabled(true);
        setLoadMoreEnabled(true);

        setListDivider(new ColorDrawable(getResources().getColor(R.color.translucent)));
        setListDividerHeight(getResources().getDimensionPixelOffset(R.dimen.px_20));
        this.adapter = new OrderAdapter(getContext());
        setAdapter(adapter);
    }

    /**
     * The tab goes into the arguments under TAB_INFO, so it is restored with the fragment rather
     * than held only in a field.
     */
    public static OrderListFragment newInstance(TabBean tab) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TAB_INFO", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        // Reads back the tab stored by newInstance under the same key.
        this.tabBean = getArguments().getParcelable("TAB_INFO");
    }

    @Override
    public void onLoadMore() {
        // runNextAction is used for load-more, while loadData uses runAction for the first
        // request.
        presenter.runNextAction(0);
    }

    @Override
    public void showOrders(OrderListBean orders) {
        if (orders == null) {
            return;
        }
        // Load-more follows the result's hasMore flag, so the list stops offering more once a page
        // reports none.
        setLoadMoreEnabled(orders.isHasMore());
        List<OrderBean> orderList = orders.getList();
        // An empty first page clears the adapter's current rows and hides the loading indicator.
        // An empty later page still goes to the adapter.
        if (orders.getCurPage() == 0) {
            if (orderList == null || orderList.size() == 0) {
                adapter.setDataList(false, orderList);
                hideLoading();
                return;
            }
        }
        // The first argument is false only for page 0. For example, curPage 0 passes false and
        // curPage 2 passes true.
        adapter.setDataList(orders.getCurPage() != 0, orderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Drawable getEmptyIcon() {
        return DrawableCache.subscribeEmptyPic;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.TxtNoOrder);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        parseArguments();
        setupListView();
    }

    @Override
    protected void setupListeners() {
        presenter = new OrderListPresenter(getContext(), this);
        // A missing tab hands the presenter a null action.
        presenter.setAction(tabBean == null ? null : tabBean.getAction());
    }

    @Override
    public void loadData() {
        // Runs once the presenter exists, because setupListeners creates it.
        presenter.runAction(0);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is fetched from the list's own adapter by the clicked position, so it matches
        // what the list shows.
        OrderBean order = (OrderBean) parent.getAdapter().getItem(position);
        if (order != null) {
            // Rows without an order are ignored. The activity's hashCode is passed along with the
            // order's action.
            ActionDispatcher.dispatchAction(order.getAction(), getActivity().hashCode());
        }
    }
}
