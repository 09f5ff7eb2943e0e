/*
 * Cell list screen with no header, pull-to-refresh or load-more. AboutAppPresenter, created in
 * setupListeners, fills the MineCellAdapter that getAdapter exposes, and a tap sends the tapped
 * cell's action to ActionDispatcher. loadData and onLoadMore do nothing because content comes only
 * from the presenter.
 */
package com.caltenor.kaoji.module.account.aboutapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.action.ActionDispatcher;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.module.account.aboutapp.presenter.AboutAppPresenter;
import com.caltenor.kaoji.module.account.aboutapp.view.AboutAppView;
import com.caltenor.kaoji.module.exam.main.adapter.MineCellAdapter;
import com.caltenor.afdl.adapter.BaseRecyclerAdapter;

public class AboutAppFragment extends TBasePtrListViewFragment<AboutAppPresenter> implements AboutAppView {

    private MineCellAdapter adapter;

    private void setupListView() {
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // Divider height 0 removes the list's separators between cells.
        setListDividerHeight(0);
        adapter = new MineCellAdapter(getContext());
        setAdapter(adapter);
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
        // The presenter reaches adapter through getAdapter, so setupListView must have run before
        // the presenter's first load.
        presenter = new AboutAppPresenter(getContext(), this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no header row, i indexes the cells directly; a null item is skipped instead of
        // dispatched.
        CellsBean data = (CellsBean) adapterView.getAdapter().getItem(i);
        if(data != null){
            // The hosting activity's hashCode travels with the action to ActionDispatcher.
            ActionDispatcher.dispatchAction(data.getAction(),getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false lets long presses fall through unhandled.
        return false;
    }
}
