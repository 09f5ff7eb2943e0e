/*
 * A list fragment that shows the account choices. initData2 builds the list with a header and an
 * AccountListAdapter, and setupListeners creates the SelectAccountPresenter, which fills both
 * through the SelectAccountView methods. Pull-to-refresh and load-more are turned off, so data
 * arrives only from the presenter. Tapping a row runs the action of that account's button.
 */
package com.caltenor.kaoji.module.account.selectaccount.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AccountListBean;
import com.caltenor.kaoji.module.account.selectaccount.adapter.AccountListAdapter;
import com.caltenor.kaoji.module.account.selectaccount.contract.SelectAccountView;
import com.caltenor.kaoji.module.account.selectaccount.presenter.SelectAccountPresenter;

public class SelectAccountFragment extends TBasePtrListViewFragment<SelectAccountPresenter> implements SelectAccountView {

    private AccountListAdapter adapter;
    private View headerView;

    private void setupListView() {
        // The translucent selector, cache hint and divider keep rows free of press and divider
        // color, so the divider height set below serves as transparent spacing.
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        setListDivider(new ColorDrawable(getResources().getColor(R.color.translucent)));
        getListView().setPadding(getResources().getDimensionPixelOffset(R.dimen.px_30), 0, getResources().getDimensionPixelOffset(R.dimen.px_30), 0);
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // The header goes in before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        addHeader();
        setListDividerHeight(getResources().getDimensionPixelOffset(R.dimen.px_30));
        setAdapter(adapter = new AccountListAdapter(getContext()));
    }

    private void addHeader() {
        headerView = View.inflate(getContext(), R.layout.select_account_header, null);
        getListView().addHeaderView(headerView);
    }


    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public BaseListAdapter getListAdapter() {
        return adapter;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void setupListeners() {
        presenter = new SelectAccountPresenter(getContext(), this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header, so position 0 yields the header's item, which
        // addHeaderView(view) leaves null. The check below skips it, and position 1 is the first
        // account.
        AccountListBean item = (AccountListBean) parent.getAdapter().getItem(position);
        if (item != null) {
            // The dispatch is tagged with the hosting activity's hashCode.
            ActionDispatcher.dispatchAction(item.getBtn().getBtnAction(), getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
