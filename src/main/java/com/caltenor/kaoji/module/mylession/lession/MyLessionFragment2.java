/*
 * Shows the same subscribed-column list as MyLessionFragment, here on the base pull-to-refresh
 * ListView fragment with MyLessionPresenter2. initListView attaches the adapter and asks the base
 * class for a delayed first refresh. The base hooks onStartRefreshing and onLoadMoreBegin map to
 * fetchColumn(true) and fetchColumn(false). Each result comes in through onUpdateClassList. Clicks
 * go through the adapter's own listener, because the list's item listeners are cleared.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.ColumnDetailActivity;
import com.caltenor.proto.StuColumn;

import java.util.List;

/**
 * 我的专栏
 */
public class MyLessionFragment2 extends TBasePtrListViewFragment<MyLessionPresenter2> implements MyLessionView2 {
    private MyLessionAdapter2 mLessionAdapter2;

    @Override
    public void initFragment(Bundle bundle) {
        initListView();
    }

    @Override
    public void onStartRefreshing() {
        // Page 1 is requested, so the presenter resets its page counter.
        mPresenter.fetchColumn(true);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyLessionPresenter2(getContext(), this);
    }

    @Override
    public void onLoadMoreBegin() {
        mPresenter.fetchColumn(false);
    }

    /**
     * Not reached from this list, because initListView sets the item listener to null.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onUpdateClassList(List<StuColumn.StuColumnList> data, boolean more, boolean isLoadMore) {
        // Receives only the page just fetched, not an accumulated list; isLoadMore is true for
        // every page after the first.
        mLessionAdapter2.setDataList(isLoadMore, data);
        setLoadMoreEnabled(more);
        // Runs after every successful result, once the adapter holds the new data.
        showDataEmptyView();
    }

    @Override
    public Drawable getEmptyListDrawable() {
        return ResourceUtils.mMySubscribeDataEmpty;
    }

    @Override
    public View inflateEmptyView() {
        // The empty view is inflated once and cached in the base field mListEmptyView; later calls
        // return that same view.
        if (mListEmptyView == null) {
            View view = View.inflate(getActivity(), R.layout.message_empty_view, null);
            TextView emptyContent = (TextView) view.findViewById(R.id.empty_content);
            emptyContent.setCompoundDrawables(null, getEmptyListDrawable(), null, null);
            emptyContent.setText("暂无订阅课程");
            mListEmptyView = view;
        }
        return mListEmptyView;
    }

    @Override
    public String getEmptyTxt() {
        return "暂无订阅课程";
    }

    private void initListView() {
        mLessionAdapter2 = new MyLessionAdapter2(getContext());
        mLessionAdapter2.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                StuColumn.StuColumnList listItem = (StuColumn.StuColumnList) v.getTag();
                ColumnDetailActivity.enter(listItem.id);
            }
        });
        // With both list listeners cleared, the adapter's click listener is the only way a tap
        // opens a column.
        getListView().setOnItemClickListener(null);
        getListView().setOnItemLongClickListener(null);
        getListView().setAdapter(mLessionAdapter2);
        // Called only after the adapter is attached, so the first result has an adapter to fill.
        startRefreshDelay();
    }
}
