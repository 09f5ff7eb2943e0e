/*
 * Shows the user's subscribed columns in a pull-to-refresh XRecyclerView that MyLessionPresenter
 * drives. initPresenter creates the presenter and then triggers a refresh after a short delay. The
 * loading listener turns a refresh into fetchColumn(true) and a load-more into fetchColumn(false).
 * Results come back through onUpdateClassList, which stops the indicators, updates the adapter and
 * toggles the empty layout. onForceUpdate re-sets the adapter after play-history lookups. Tapping
 * an item opens the column detail screen for that item's id.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.ColumnDetailActivity;
import com.caltenor.proto.StuColumn;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyLessionFragment extends TBaseFragment<MyLessionPresenter> implements MyLessionView {
    private MyLessionAdapter mStudyItemAdapter;
    /**
     * Bound to the Looper of the thread that builds the fragment; it is used only for the delayed
     * first refresh, and its pending work is dropped in onDestroyView.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    @BindView(R.id.empty_content)
    TextView mEmptyContent;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        initTitle();
        initRecycleView();

        // Only fills in the empty view's text and drawable here; whether it is shown is decided in
        // onUpdateClassList.
        inflateEmptyView();

    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_lession;
    }

    @Override
    public void onUpdateClassList(List<StuColumn.StuColumnList> dataList, boolean more, boolean isLoadMore) {
        // The same callback serves both refresh and load-more results, so both indicators are
        // ended.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Load-more is switched off once the server reports no further pages.
        mRecyclerView.setLoadingMoreEnabled(more);
        hideProcessingView();
        // The presenter passes its whole accumulated list each time; isLoadMore is false for page
        // 1 and true for later pages.
        mStudyItemAdapter.setDataSource(dataList, isLoadMore);
        // Checked after the adapter update, so a first page with zero columns shows the empty
        // layout.
        if (mStudyItemAdapter.getItemCount() == 0) {
            showView(mEmptyLayout);
        } else {
            hideView(mEmptyLayout);
        }
    }

    @Override
    public void onForceUpdate(List<StuColumn.StuColumnList> dataList) {
        // Always passes false, because the presenter sends the full accumulated list again after
        // each play-history lookup.
        mStudyItemAdapter.setDataSource(dataList, false);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter has to exist before the refresh below reaches the listener's fetchColumn
        // call.
        mPresenter = new MyLessionPresenter(getContext(), this);
        // After 100 ms, refresh() fires the listener's onRefresh, which requests page 1.
        mHandler.postDelayed(() -> {
            mRecyclerView.refresh();
        }, 100);
    }

    @Override
    public void onRefreshFailure() {
        // Only the indicators are ended; the adapter data and the load-more setting stay as they
        // were.
        super.onRefreshFailure();
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        hideProcessingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback, so the delayed refresh cannot run against a
        // destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Drawable getEmptyListDrawable() {
        return ResourceUtils.mMySubscribeDataEmpty;
    }

    public View inflateEmptyView() {
        // setCompoundDrawables draws a drawable only if its bounds are already set, unlike the
        // WithIntrinsicBounds variant.
        mEmptyContent.setCompoundDrawables(null, getEmptyListDrawable(), null, null);
        mEmptyContent.setText("暂无订阅课程");
        return mEmptyLayout;
    }

    private void initTitle() {
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Enabled at first; each result then sets it from the server's more flag.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.fetchColumn(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.fetchColumn(false);
            }
        });
        mStudyItemAdapter = new MyLessionAdapter();
        mStudyItemAdapter.setOnClickListener(v -> {
            // The cast requires each clicked item view to carry its StuColumnList as its tag.
            StuColumn.StuColumnList listItem = (StuColumn.StuColumnList) v.getTag();
            ColumnDetailActivity.enter(listItem.id);
        });
        mRecyclerView.setAdapter(mStudyItemAdapter);
    }
}
