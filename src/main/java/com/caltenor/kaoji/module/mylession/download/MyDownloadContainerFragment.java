/*
 * List fragment showing one row per downloaded column category, with pull-to-refresh and load-more
 * turned off. initPresenter builds the presenter, registers for events and asks for the first
 * load. Results arrive in onDownloadColumnList, which replaces the adapter data. Each start,
 * finish or error DownloadEvent triggers a reload on the main thread, and tapping a row opens that
 * category's download list by its category id.
 */
package com.caltenor.kaoji.module.mylession.download;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.downloader.DownloadEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.db.bean.DownloadCategory;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.mylession.download.list.MyDownloadListActvity;

import java.util.List;

public class MyDownloadContainerFragment extends TBasePtrListViewFragment<MyDownloadContainerPresenter> implements MyDownContainerView {
    private ColumnDownloadItemAdapter mColumnDownloadItemAdapter;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        initListView();
    }

    @Override
    public void onStartRefreshing() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyDownloadContainerPresenter(getContext(), this);
        EventManager.getInstance().register(this);
        mPresenter.onLoadColumnItem();
    }

    @Override
    public void onLoadMoreBegin() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter the list view holds, at the clicked position.
        DownloadCategory downloadCategory = (DownloadCategory) parent.getAdapter().getItem(position);
        MyDownloadListActvity.enter(downloadCategory.getCatId());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onDownloadColumnList(List<DownloadCategory> downloadCategories) {
        // Every load replaces the whole list, and showDataEmptyView is called after each load,
        // including non-empty ones.
        mColumnDownloadItemAdapter.setDataList(false, downloadCategories);
        showDataEmptyView();
    }

    @Override
    public Drawable getEmptyListDrawable() {
        return ResourceUtils.mDownloadDataEmpty;
    }

    @Override
    public View inflateEmptyView() {
        // The empty view is built once and cached in mListEmptyView; later calls return that same
        // view.
        if (mListEmptyView == null) {
            View view = View.inflate(getActivity(), R.layout.message_empty_view, null);
            TextView emptyContent = (TextView) view.findViewById(R.id.empty_content);
            emptyContent.setCompoundDrawables(null, getEmptyListDrawable(), null, null);
            emptyContent.setText("暂无下载课程");
            mListEmptyView = view;
        }
        return mListEmptyView;
    }

    @Override
    public String getEmptyTxt() {
        return "暂无下载课程";
    }

    /**
     * Start, finish and error reload the full category list; any other event type falls through
     * without a reload.
     */
    public void onEventMainThread(DownloadEvent event) {
        switch (event.getEventType()) {
            case DOWNLOAD_EVENT_TYPE_START:
            case DOWNLOAD_EVENT_TYPE_FINISH:
            case DOWNLOAD_EVENT_TYPE_ERROR:
                mPresenter.onLoadColumnItem();
                break;
        }
    }

    private void initListView() {
        // With both disabled, the empty onStartRefreshing and onLoadMoreBegin hooks have nothing
        // to handle.
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        mColumnDownloadItemAdapter = new ColumnDownloadItemAdapter(getContext());
        setListDividerHeight(0);
        setAdapter(mColumnDownloadItemAdapter);
    }
}
