/*
 * Shows one category's downloaded lessons in a list and lets the user play them or pick several to
 * delete, keeping the header, empty view and title bar in step with that state. The presenter
 * loads the list and reports back through onDownloadListLoaded and onDownloadInfoChanged, and each
 * DownloadEvent triggers a fresh load. isInDeleteMode decides whether an item tap plays the term
 * or toggles its selection. The adapter's selected list is the state shared by the bottom bar, the
 * confirm menu and the delete step. Confirming a delete removes the items from the adapter at once
 * and closes the screen when none remain.
 */
package com.caltenor.kaoji.module.mylession.download.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.downloader.DownloadEvent;
import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.listener.AudioActionListener;
import com.caltenor.kaoji.module.mylession.download.list.view.DeleteBottomActionBar;
import com.caltenor.kaoji.module.mylession.download.list.view.DownloadedHeaderView;
import com.caltenor.kaoji.module.mylession.download.list.view.OnDeletedDownloadItemActionListener;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;
import com.caltenor.kaoji.module.player.PlayEvent;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.caltenor.kaoji.utils.DeleteMenu;
import com.caltenor.proto.StuColumn;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadListFragment extends TBaseFragment<MyDownloadListPresenter> implements MyDownloadListView, AudioActionListener, OnDeletedDownloadItemActionListener,
        DeleteMenu.DeletePickeListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.title_back)
    AutoBgImageView mTitleBack;
    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    @BindView(R.id.playIndicator)
    ImageView mPlayIndicator;
    @BindView(R.id.shareBtn)
    ImageView mShareBtn;
    @BindView(R.id.commonTitleBar)
    ColumnCommonTitleBar mCommonTitleBar;
    //无数据
    @BindView(R.id.empty_layout)
    View mEmptyView;

    private DownloadListAdapter mDownloadListAdapter;
    /**
     * Category id read from the REQUEST_INT_TYPE argument; it scopes both the presenter's load and
     * the batch delete, and stays 0 until readArguments runs.
     */
    private int mCatId = 0;

    DownloadedHeaderView mDownloadedHeaderView;
    DeleteBottomActionBar mDeleteBottomActionBar;
    /**
     * Chooses between the two item-tap behaviours and the two title bar layouts; only toDeleteMode
     * and offDeleteMode change it.
     */
    private boolean isInDeleteMode = false;
    /**
     * Last values reported by the presenter, kept so the header can be redrawn with them whenever
     * delete mode flips.
     */
    private String mTotalSize;
    private int mSuccessCount;
    /**
     * Created in readArguments(). It must exist before the first onDownloadListLoaded call, which writes
     * into it.
     */
    private StuColumn.fetchStuColumnTermListResp mTermList;
    /**
     * Column info parsed by the presenter from the first download; null when the list is empty or
     * parsing failed, and passed unchanged to the player and the downloader.
     */
    private StuColumn.StuColumnInfo mColumnInfo;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // initListView runs first because it builds the header and adapter that later callbacks
        // use; readArguments runs last, so mCatId and mTermList are set only after the list view
        // exists.
        initListView();
        DeleteMenu.getInstance().attach(mContentView, this);
        readArguments();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyDownloadListPresenter(getContext(), this, mCatId);
        mPresenter.loadDownloadInfoList();
        // Registration comes after mPresenter is assigned, because the DownloadEvent handler calls
        // straight into it.
        EventManager.getInstance().register(this);
    }

    @Override
    public Drawable getEmptyListDrawable() {
        return ResourceUtils.mDownloadDataEmpty;
    }

    public View inflateEmptyView() {
        TextView emptyContent = (TextView) mEmptyView.findViewById(R.id.empty_content);
        emptyContent.setCompoundDrawables(null, getEmptyListDrawable(), null, null);
        emptyContent.setText("暂无下载课程");
        // The list's empty view starts hidden; showDataEmptyView later shows it only when the
        // adapter has no rows.
        hideView(mEmptyView);//隐藏空视图。
        return mEmptyView;
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_download_list;
    }

    @Override
    public String getEmptyTxt() {
        return "暂无下载课程";
    }

    @Override
    public void onDownloadListLoaded(List<DownloadInfo> infoList, StuColumn.StuColumnInfo columnInfo, StuColumn.StuColumnTermList[] termLists) {
        mColumnInfo = columnInfo;
        mDownloadListAdapter.setDataList(false, infoList);
        // Throws if readArguments() has not run yet.
        mTermList.termList = termLists;
        // Runs after the adapter holds the new data, because the empty layout is chosen from the
        // adapter's count.
        showDataEmptyView();

        // The header with success count and size is shown only when at least one download is
        // listed.
        if (infoList.size() > 0) {
            mDownloadedHeaderView.setViewVisiblity(View.VISIBLE);
        } else {
            mDownloadedHeaderView.setViewVisiblity(View.GONE);
        }
    }

    @Override
    public void onDownloadInfoChanged(int deletedCount, String totalSize) {
        // The presenter passes the category's success count and the formatted size of its
        // successful files; both are cached for later mode switches, and the header repaints in
        // whichever mode is current.
        mSuccessCount = deletedCount;
        mTotalSize = totalSize;
        mDownloadedHeaderView.changeModeView(isInDeleteMode, mSuccessCount, mTotalSize);
    }

    public void onEventMainThread(DownloadEvent event) {
        // Any download event, whatever its content, reloads the whole list from DownloadManager.
        mPresenter.loadDownloadInfoList();
    }

    @Override
    public void showDataEmptyView() {
        super.showDataEmptyView();
        // Visibility is set from the adapter count on top of the base class behaviour; for
        // example, after the last item is deleted getCount() is 0 and the empty layout appears.
        if (mDownloadListAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(PlayEvent<StuColumn.StuColumnTermList> event) {
        // Events that arrive while the fragment is not resumed are dropped; onResume redraws the
        // adapter, so the play state catches up then.
        if (isResumed()) {
            switch (event.mEventType) {
                case PLAYER_EVENT_TYPE_PREPAREING:
                    //准备中
                    break;
                case PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO:
                    //标记当前选中歌曲
                    break;
                case PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO:
                    //开始播放
                    break;
                case PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED:
                    break;
                // Every event type not listed above redraws the rows, so the play state shown per
                // item follows the player.
                default:
                    //状态改变
                    mDownloadListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onPlayRequest(StuColumn.StuColumnTermList termInfo) {
        playMusic(termInfo);
    }

    @Override
    public void onDownloadRequest(StuColumn.StuColumnTermList termInfo) {
        // Uses the column info from the last load, which is null if no download existed or parsing
        // failed.
        DownloadManager.getInstance().startDownload(termInfo, mColumnInfo);
    }

    public void onResume() {
        super.onResume();
        mCommonTitleBar.resumeIndicatorAnimation();
        // Redraws the rows to pick up play-state changes skipped while paused (see the PlayEvent
        // handler).
        if (mDownloadListAdapter != null) {
            mDownloadListAdapter.notifyDataSetChanged();
        }
    }

    public void onPause() {
        super.onPause();
        mCommonTitleBar.stopIndicatorAnimation();
    }

    public void onDestroyView() {
        super.onDestroyView();
        mCommonTitleBar.unregisterEventBus();
    }

    @Override
    public void confirm() {
        // invokeDelete must run before offDeleteMode, because offDeleteMode clears the selected
        // list that invokeDelete reads.
        invokeDelete();
        offDeleteMode();
    }

    @Override
    public void onBatchDeleteClicked() {
        toDeleteMode();
    }

    @Override
    public void onDeleteActionClicked() {
        // The confirm text carries the number of selected items; confirm() runs only when the user
        // accepts in the DeleteMenu.
        DeleteMenu.getInstance().show(getString(R.string.TxtMenuConfirmDelete, mDownloadListAdapter.getSelectedList().size()));
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // After either branch, the bottom bar's description is recomputed from the new selection.
        if (selectAll) mDownloadListAdapter.selectAll();
        else mDownloadListAdapter.resetSelectedList();
        onSelectItemChanged();
    }

    private void initBottomActionBar() {
        // Created once and added over the activity content at full width, pinned to the bottom;
        // both show and hide call this so the bar exists before use.
        if (mDeleteBottomActionBar == null) {
            mDeleteBottomActionBar = new DeleteBottomActionBar(getContext());
            mDeleteBottomActionBar.setOnDeletedDownloadItemActionListener(this);
            FrameLayout.LayoutParams deleteViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteViewParams.gravity = Gravity.BOTTOM;
            getActivity().addContentView(mDeleteBottomActionBar, deleteViewParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeleteMenu.getInstance().dettach();
    }


    private void initListView() {
        initHeader();
        mDownloadListAdapter = new DownloadListAdapter(getContext());
        mDownloadListAdapter.setAudioActionListener(this);

        mListView.setEmptyView(inflateEmptyView());
        // Positions count the header, so the item is read through the parent's adapter, which
        // wraps the list adapter with the header; the header's item is null and the check skips
        // it.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            DownloadInfo item = (DownloadInfo) parent.getAdapter().getItem(position);
            if (item != null) invokeItemClickEvent(item, position);
        });

        // Added before setAdapter, since older Android versions reject addHeaderView once an
        // adapter is set.
        mListView.addHeaderView(mDownloadedHeaderView);
        mListView.setAdapter(mDownloadListAdapter);
        mCommonTitleBar.setShareBtnVisbleState(false);
        mCommonTitleBar.setTitleAlpha(1.0f);
        mCommonTitleBar.mCenterTxt.setText(R.string.TxtDeleteForTotal);
    }

    private void initHeader() {
        mDownloadedHeaderView = new DownloadedHeaderView(getContext());
        mDownloadedHeaderView.setOnDeletedDownloadItemActionListener(this);
        // Stays hidden until onDownloadListLoaded reports at least one item.
        mDownloadedHeaderView.setViewVisiblity(View.GONE);
    }

    private void showBottomActionBar() {
        initBottomActionBar();
        showView(mDeleteBottomActionBar);
    }

    private void hideBottomActionBar() {
        initBottomActionBar();
        hideView(mDeleteBottomActionBar);
    }

    /**
     * Normal back behaviour, which changeTitleBarMode restores when leaving delete mode.
     */
    private View.OnClickListener mOriginClickListener = new AfdlViewClickListener() {
        @Override
        public void onFired(View v) {
            getActivity().finish();
        }
    };

    /**
     * In delete mode the back text reads Cancel and leaves the mode without deleting anything.
     */
    private AfdlViewClickListener mCancelViewListener = new AfdlViewClickListener() {
        @Override
        public void onFired(View view) {
            offDeleteMode();
        }
    };

    private void invokeItemClickEvent(DownloadInfo item, int position) {
        if (isInDeleteMode) {
            invokeToggleItemSelectEvent(item, position);
        } else {
            invokeToTermDetail(item, position);
        }
    }

    private void invokeToTermDetail(DownloadInfo item, int position) {
        StuColumn.StuColumnTermList term = item.getTermInfo();
        playMusic(term);
    }

    private void invokeToggleItemSelectEvent(DownloadInfo item, int position) {
        // Toggles membership in the adapter's own selected list, so the change shows after
        // notifyDataSetChanged.
        if (mDownloadListAdapter.getSelectedList().contains(item)) mDownloadListAdapter
                .getSelectedList().remove(item);
        else mDownloadListAdapter.getSelectedList().add(item);
        mDownloadListAdapter.notifyDataSetChanged();
        //				如果全部选中显示全选
        mDeleteBottomActionBar.setSelectAll(mDownloadListAdapter.getSelectedList().size() == mDownloadListAdapter.getCount());
        //				如果是0的时候置灰
        mDeleteBottomActionBar.setDeleteBtnEnable(mDownloadListAdapter.getSelectedList().size() <= 0 ? false : true);
        onSelectItemChanged();
    }

    private void invokeDelete() {
        // Copies the selection, because offDeleteMode, which confirm() calls right after this,
        // clears the adapter's selected list.
        List<DownloadInfo> toDeleteList = new ArrayList<DownloadInfo>();
        toDeleteList.addAll(mDownloadListAdapter.getSelectedList());
        DownloadManager.getInstance().deleteDownloadList2(toDeleteList, mCatId);
        // Rows are removed locally at once instead of waiting for a reload from DownloadManager.
        mDownloadListAdapter.getDataList().removeAll(toDeleteList);
        mDownloadListAdapter.notifyDataSetChanged();
        showDataEmptyView();
        if (mDownloadListAdapter.getCount() == 0) {
//			当列表中没有列表时，回退至上一级
            getActivity().finish();
        }
    }

    private void changeTitleBarMode() {
        // In delete mode both back icons become invisible and the back text cancels; otherwise the
        // icons return and the back text finishes the activity.
        if (isInDeleteMode) {
            mCommonTitleBar.mBackTxt.setText(R.string.TxtCancel);
            mCommonTitleBar.mBackTxt.setOnClickListener(mCancelViewListener);
            invisibleView(mCommonTitleBar.mTitleBack);
            invisibleView(mCommonTitleBar.mTitleBack2);
        } else {
            mCommonTitleBar.mBackTxt.setText(R.string.TxtBack);
            mCommonTitleBar.mBackTxt.setOnClickListener(mOriginClickListener);
            showView(mCommonTitleBar.mTitleBack);
            showView(mCommonTitleBar.mTitleBack2);
        }
    }

    private void offDeleteMode() {
        isInDeleteMode = false;
        // Clearing here makes the next entry into delete mode start with nothing selected.
        mDownloadListAdapter.resetSelectedList();
        mDownloadListAdapter.offDeleteMode();
        mDownloadedHeaderView.changeModeView(isInDeleteMode, mSuccessCount, mTotalSize);
        hideBottomActionBar();
        changeTitleBarMode();
    }

    private void toDeleteMode() {
        isInDeleteMode = true;
        mDownloadListAdapter.toDeleteMode();
        mDownloadedHeaderView.changeModeView(isInDeleteMode, mSuccessCount, mTotalSize);
        showBottomActionBar();
        changeTitleBarMode();
    }

    private void onSelectItemChanged() {
        List<DownloadInfo> selectedList = mDownloadListAdapter.getSelectedList();
        int selectedCount = selectedList.size();
        String desc = "";
        // With nothing selected the description stays an empty string; sizes are summed as a long,
        // e.g. 1,048,576 + 524,288 bytes gives 1,572,864, which Formatter turns into readable
        // text.
        if (selectedCount > 0) {
            long selectedSize = 0;
            for (DownloadInfo downloadInfo : selectedList) {
                selectedSize += downloadInfo.getFileSize();
            }
            desc = getString(R.string.TxtSelectToDeleteDesc, selectedCount, Formatter.formatFileSize(getContext(), selectedSize));
        }
        mDeleteBottomActionBar.updateSelectDesc(desc);
    }

    private void readArguments() {
        // getArguments() must be non-null here; a missing REQUEST_INT_TYPE key yields 0.
        mCatId = getArguments().getInt("REQUEST_INT_TYPE");
        mTermList = new StuColumn.fetchStuColumnTermListResp();
    }

    private void playMusic(StuColumn.StuColumnTermList term) {
        List<StuColumn.StuColumnTermList> termLists = new ArrayList<>();
        // Hands the player every downloaded term in adapter order, together with the chosen term
        // and the cached column info.
        for (DownloadInfo downloadInfo : mDownloadListAdapter.getDataList()) {
            termLists.add(downloadInfo.getTermInfo());
        }
        ColumnPlayerManager.getInstance().playTermList(termLists, term, mColumnInfo);
    }
}
