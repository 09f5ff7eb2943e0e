/*
 * List screen with a header view above cells drawn by MineCellAdapter, with pull-to-refresh and
 * load-more turned off. It builds its AboutAccountPresenter in setupListeners and hands that
 * presenter the adapter and header through AboutAccountView, so the presenter fills both. Tapping
 * a cell passes the cell's action to ActionDispatcher. loadData and onLoadMore are empty, so
 * content arrives only through the presenter.
 */
package com.caltenor.kaoji.module.account.aboutaccount.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.account.aboutaccount.presenter.AboutAccountPresenter;
import com.caltenor.kaoji.module.account.aboutaccount.view.AboutAccountView;
import com.caltenor.kaoji.module.exam.main.adapter.MineCellAdapter;

public class AboutAccountFragment extends TBasePtrListViewFragment<AboutAccountPresenter> implements AboutAccountView {

    private MineCellAdapter adapter;
    private View headerView;

    private void setupListView() {
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        addHeader();
        // Divider height 0 removes the list's separators between cells.
        setListDividerHeight(0);
        adapter = new MineCellAdapter(getContext());
        setAdapter(adapter);
    }

    /**
     * 初始化header
     */
    private void addHeader() {
        // Inflated with no parent; addHeaderView then places it as the list's first row.
        headerView = View.inflate(getContext(), R.layout.about_account_header, null);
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
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void setupListeners() {
        // The presenter reads adapter and headerView back through this fragment, so setupListView
        // must have set them before the presenter's first load.
        presenter = new AboutAccountPresenter(getContext(), this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With a header present, ListView's own adapter is a header-wrapping one where position 0
        // is the header, so asking adapterView rather than the adapter field keeps i aligned; the
        // header row's item is null, which the check below skips.
        CellsBean data = (CellsBean) adapterView.getAdapter().getItem(i);
        if(data != null){
            // The hosting activity's hashCode is sent along with the action to ActionDispatcher.
            ActionDispatcher.dispatchAction(data.getAction(),getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
