/*
 * Renders one column's detail page and reacts to subscription, playback and sharing.
 * ColumnDetailPresenter, created in afterInit with the id from the arguments, calls showColumnInfo
 * and then showTermList. The second call depends on the first, because it reads columnInfo and the
 * header views that the first binding creates. bindColumnInfo uses previewMode and
 * columnInfo.subscribed to choose which header views and whether the bottom bar show, and it runs
 * again when an ExchangeEvent marks this column as subscribed. The shared SharePopup is pointed at
 * this screen on each resume, and its onShare callback sends the column to WeChat.
 */
package com.caltenor.kaoji.module.column;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.AmountFormatter;
import app.action.SharePopup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.SnsType;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.afdl.sns.listener.SnsShareListener;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.module.event.ExchangeEvent;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.code.ExchangeCodeActivity;
import com.caltenor.kaoji.module.column.listener.ColumnTermListener;
import com.caltenor.kaoji.module.column.listener.SortTypeChangedListener;
import com.caltenor.kaoji.module.column.views.ColumnDetailHeader;
import com.caltenor.kaoji.module.column.views.ColumnDetailHeader2;
import com.caltenor.kaoji.module.column.views.ColumnIntroView;
import com.caltenor.kaoji.module.column.views.ColumnKeepPlayView;
import com.caltenor.kaoji.module.column.views.ColumnSortHeader;
import com.caltenor.kaoji.module.column.views.ColumnVideoIntroView;
import com.caltenor.kaoji.module.demo.ColumnDemoActivity;
import com.caltenor.kaoji.module.player.PlayListStore;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.caltenor.proto.StuColumn;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one column. The list and its header views are built on the first column info, and the
 * screen rebinds when an ExchangeEvent for this column arrives.
 */
public class ColumnDetailFragment extends TBaseFragment<ColumnDetailPresenter> implements ColumnDetailView, ColumnTermListener, SortTypeChangedListener, SharePopup.ShareCallback {

    @BindView(R.id.commonTitleBar)
    ColumnCommonTitleBar mCommonTitleBar;
    /**
     * 课程列表视图
     */
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.shareBtn)
    ImageView mShareBtn;
    @BindView(R.id.subscribBtn)
    TextView mSubscribBtn;
    @BindView(R.id.playFree)
    TextView mPlayFree;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindView(R.id.title_back)
    AutoBgImageView mTitleBack;
    /**
     * Column id from the arguments. It is 0 until readArguments runs and -1 when the key is
     * missing. The presenter and the popup's detail button both use it.
     */
    int requestType = 0;
    @BindDimen(R.dimen.px_88)
    int px88;
    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    @BindView(R.id.playIndicator)
    ImageView mPlayIndicator;
    private ColumnDetailHeader header;
    private ColumnDetailHeader2 header2;
    private ColumnTermAdapter termAdapter;
    /**
     * 保存到的位置
     */
    private int scrollPosition;
    /**
     * Empty list handed to the adapter when it is created; showTermList later calls setDataList
     * with the presenter's list.
     */
    private List<StuColumn.StuColumnTermList> termList = new ArrayList<StuColumn.StuColumnTermList>();
    //是否是预览情况
    private boolean previewMode = false;
    private ColumnSortHeader sortHeader;
    private ColumnKeepPlayView keepPlayView;
    private ColumnIntroView introView;
    private ColumnVideoIntroView videoIntroView;
    private StuColumn.StuColumnInfo columnInfo;
    //历史播放信息
    private boolean historyChecked = false;
    /**
     * Last term list response, kept for the free-play button. That click replaces its termList
     * array with the audition terms.
     */
    private StuColumn.fetchStuColumnTermListResp termListResp;
    /**
     * Both are built on first use and reused afterwards.
     */
    private QMUIBottomSheet exchangeDialog;
    private QMUIPopup popupMenu;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_column_detail;
    }

    /**
     * Arguments are the intent extras from ColumnDetailActivity.startWithArgs. The preview flag
     * defaults to false when absent.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        requestType = bundle.getInt("REQUEST_INT_TYPE", -1);
        previewMode = bundle.getBoolean("REQUEST_BOOLEAN_TYPE");
    }


    private void initPopupMenu() {
        // Built once; later menu taps reuse it.
        if (popupMenu == null) {
            popupMenu = new QMUIPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM);
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(popupMenu.generateLayoutParam(QMUIDisplayHelper.dp2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setLineSpacing(QMUIDisplayHelper.dp2px(getContext(), 4), 1.0f);
            int contentPadding = QMUIDisplayHelper.dp2px(getContext(), 20);
            textView.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
            View contentViews = View.inflate(getContext(), R.layout.column_pop_menu, null);
            contentViews.findViewById(R.id.detailBtn).setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // Opens another detail screen for the same column in preview mode, where the
                    // top header and the intro views show even for a subscribed column.
                    ColumnDetailActivity.startWithArgs(requestType, true);
                    popupMenu.dismiss();
                }
            });
            contentViews.findViewById(R.id.shareBtn).setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    popupMenu.dismiss();
                    SharePopup.getInstance().show();
                }
            });
            // The menu content is fixed at 174 by 80 dp.
            contentViews.setLayoutParams(popupMenu.generateLayoutParam(QMUIDisplayHelper.dp2px(getContext(), 174), QMUIDisplayHelper.dp2px(getContext(), 80)));
            popupMenu.setContentView(contentViews);
        }
    }

    private void initListView() {
        // Runs once, from the first bindColumnInfo. Every header view is created here, so later
        // binding code can rely on them.
        termAdapter = new ColumnTermAdapter(getContext());
        termAdapter.setSelectable(true);
        termAdapter.setDataList(termList);
        termAdapter.setListener(this);
        //header
        header = new ColumnDetailHeader(getContext());
        // Headers are added before setAdapter, which ListView required on older platform versions,
        // and they appear above the terms in the order added. Only header stays visible at first;
        // bindColumnInfo and showTermList decide the rest.
        mListView.addHeaderView(header);
        header2 = new ColumnDetailHeader2(getContext());
        header2.setPlayFreeLayoutVisibility(View.GONE);
        mListView.addHeaderView(header2);
        introView = new ColumnIntroView(getContext());
        videoIntroView = new ColumnVideoIntroView(getContext());
        sortHeader = new ColumnSortHeader(getContext());
        keepPlayView = new ColumnKeepPlayView(getContext());
        mListView.addHeaderView(videoIntroView);
        mListView.addHeaderView(introView);
        mListView.addHeaderView(sortHeader);
        mListView.addHeaderView(keepPlayView);
        header2.setViewVisibility(View.GONE);
        videoIntroView.setViewVisibility(View.GONE);
        introView.setViewVisibility(View.GONE);
        sortHeader.setViewVisibility(View.GONE);
        keepPlayView.setViewVisibility(View.GONE);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            StuColumn.StuColumnTermList termList = (StuColumn.StuColumnTermList) parent.getAdapter().getItem(position);
        });
        mListView.setAdapter(termAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index just past the last visible row.
                scrollPosition = (visibleItemCount + firstVisibleItem);
                // The title fades in over the first 500 pixels of scroll. With the first row's top
                // at -250, scroolY is 250 and alpha is 0.5; once the first row has scrolled away,
                // scroolY is 500 and alpha is 1.
                int headerHeight = 500;
                int scroolY = 0;
                if (firstVisibleItem == 0) {
                    View firstChildren = mListView.getChildAt(0);
                    if (null != firstChildren) {
                        scroolY = 0 - firstChildren.getTop();
                    }
                } else {
                    scroolY = headerHeight;
                }
                float scrollAlpha = scroolY * 1.0f / headerHeight;
                // Values outside 0 to 1, such as a first row scrolled more than 500 pixels while
                // still first, leave the last alpha in place.
                if (scrollAlpha >= 0 && scrollAlpha <= 1) {
                    mCommonTitleBar.setTitleAlpha(scrollAlpha);
                }
            }
        });
    }

    private void initPlayFreeClick() {
        mPlayFree.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Does nothing until both the column info and a term list have arrived.
                if (termListResp == null || columnInfo == null) {
                    return;
                }
                // Keeps only audition terms, in order: terms A (audition), B, C (audition) become
                // A, C.
                List<StuColumn.StuColumnTermList> tmpList = new ArrayList<>();
                for (StuColumn.StuColumnTermList termList : termListResp.termList) {
                    if (termList.audition) {
                        tmpList.add(termList);
                    }
                }
                // Changes the stored response itself, so ColumnDemoActivity and any later read of
                // termListResp see only the filtered array.
                termListResp.termList = tmpList.toArray(new StuColumn.StuColumnTermList[tmpList.size()]);
                ColumnDemoActivity.start(columnInfo, termListResp);
            }
        });
    }

    @Override
    protected void afterInit() {
        // The presenter takes requestType as it stands at this point, so readArguments has to have
        // run already for it to carry the column id.
        presenter = new ColumnDetailPresenter(getContext(), this, requestType);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initPlayFreeClick();
        readArguments();
        // Registers for ExchangeEvent and PlayerEvent delivery.
        EventBus.getInstance().register(this);
    }

    @Override
    public void showColumnInfo(StuColumn.StuColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        // The field is set first because bindColumnInfo reads this.columnInfo for the price.
        bindColumnInfo(columnInfo);
    }

    @Override
    public void onContinuePlay(StuColumn.StuColumnTermList stuColumnTermList) {
        // Plays from the chosen term through the adapter's current list, in whatever order the
        // sort header has left it.
        PlayerManager.getInstance().playTermList(termAdapter.getDataList(), stuColumnTermList, this.columnInfo);
    }

    @Override
    public void showTermList(List<StuColumn.StuColumnTermList> stuColumnTermListList, StuColumn.fetchStuColumnTermListResp resp) {
        // The update text counts the terms, and it is not set for an empty list.
        if (stuColumnTermListList.size() > 0) {
            String update = getString(R.string.TxtColumnUpdateInfo, stuColumnTermListList.size());
            sortHeader.setUpdateInfo(update);
        }
        this.termListResp = resp;
        //列表
        termAdapter.setPlayable(columnInfo.subscribed);
        termAdapter.setDataList(stuColumnTermListList);
        sortHeader.setOnSortTypeChangedListener(this);
        //显示历史播放
        if (stuColumnTermListList.size() == 0) {
            sortHeader.setViewVisibility(View.GONE);
        } else {
            sortHeader.setViewVisibility(View.VISIBLE);
            loadHistoryPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The title bar's own event bus subscription ends with the view.
        mCommonTitleBar.unregisterEventBus();
    }

    private void bindColumnInfo(StuColumn.StuColumnInfo columnInfo) {
        // The first call builds the list and headers; later calls, such as the one from an
        // ExchangeEvent, only rebind.
        if (header == null) {
            initListView();
        }
        header.bindColumnInfo(columnInfo, columnInfo.subscribed);
        header2.bindColumnInfo(columnInfo);
        introView.loadContent(columnInfo);
        videoIntroView.bindVideo(columnInfo);
        // Reads the price from the field, which showColumnInfo sets to this same object before
        // calling.
        mSubscribBtn.setText(getString(R.string.TxtColumnPrice, AmountFormatter.format(this.columnInfo.price)));
        mCommonTitleBar.setShareBtnVisbleState(true);
        mCommonTitleBar.setDownloadBtnVisible(columnInfo.subscribed ? View.VISIBLE : View.GONE);
        // Default share action; the subscribed branch below replaces it with the popup menu.
        mCommonTitleBar.setShareBtnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                SharePopup.getInstance().show();
            }
        });
        // Preview shows the top header and whichever intro and video views have content, whatever
        // the subscription state.
        if (previewMode) {
            header.setViewVisibility(View.VISIBLE);
            header2.setViewVisibility(View.GONE);
            if (TextUtils.isEmpty(columnInfo.content)) {
                introView.setViewVisibility(View.GONE);
            } else {
                introView.setViewVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(columnInfo.video)) {
                videoIntroView.setViewVisibility(View.GONE);
            } else {
                videoIntroView.setViewVisibility(View.VISIBLE);
            }
        } else {
            // Unsubscribed: the bottom action bar shows, and the list gets px88 bottom padding so
            // its last rows stay above the bar.
            if (!columnInfo.subscribed) {
                if (TextUtils.isEmpty(columnInfo.content)) {
                    introView.setViewVisibility(View.GONE);
                } else {
                    introView.setViewVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(columnInfo.video)) {
                    videoIntroView.setViewVisibility(View.GONE);
                } else {
                    videoIntroView.setViewVisibility(View.VISIBLE);
                }
                mCommonTitleBar.setShareBtnImages(R.drawable.ic_fenxiang_lan, R.drawable.ic_fenxiang_bai);
                showView(mBottomActionBar);
                mListView.setPadding(0, 0, 0, px88);
                header2.setViewVisibility(View.GONE);
            } else {
                // Subscribed: the bar and intro views hide, the share button becomes the more-menu
                // button, and header2 replaces header.
                hideView(mBottomActionBar);
                introView.setViewVisibility(View.GONE);
                videoIntroView.setViewVisibility(View.GONE);
                mCommonTitleBar.setShareBtnImages(R.drawable.more_btn_blue_selector, R.drawable.more_btn_selector);
                mCommonTitleBar.setShareBtnClickListener(shareClickListener);
                mListView.setPadding(0, 0, 0, 0);
                header2.setViewVisibility(View.VISIBLE);
                header.setViewVisibility(View.GONE);
            }
        }
        // Runs in every case, so a rebind shows the sort header even after showTermList hid it for
        // an empty list.
        sortHeader.setViewVisibility(View.VISIBLE);

        if (termAdapter != null) {
            // Terms become playable once the column is subscribed, including right after an
            // exchange.
            termAdapter.setPlayable(columnInfo.subscribed);
        }
    }

    private ThrottledClickListener shareClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // Builds the menu on the first tap and shows it above the tapped button.
            initPopupMenu();
            popupMenu.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            popupMenu.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
            popupMenu.show(v);
        }
    };

    private void shareColumn() {
        // Shares to WeChat only, with the column image and a page path carrying xcxpkgid. Each
        // outcome is reported through showError with its own string resource.
        SnsManager.getInstance().share(getActivity(), SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType(), new ShareData()
                .setImageUrl(columnInfo.image)
                .setWebUrl("pages/course/courseDetailPage?pkgid=" + columnInfo.xcxpkgid), new SnsShareListener() {
            @Override
            public void onShareCancel(SnsType snsType) {
                showError(getContext().getString(R.string.TxtShareCancel));
            }

            @Override
            public void onShareFailed(SnsType snsType, int i, String s) {
                showError(getContext().getString(R.string.TxtShareFailed));
            }

            @Override
            public void onShareSuccess(SnsType snsType) {
                showError(getContext().getString(R.string.TxtShareSuccess));
            }
        });
    }

    public void onEventMainThread(ExchangeEvent exchangeEvent) {
        // Only the column on screen reacts, and only once, since an already subscribed column
        // returns early. The local info is flipped and rebound without a new fetch, so the bottom
        // bar, headers and playable terms switch at once.
        if (columnInfo != null && columnInfo.id == exchangeEvent.mColumnId) {
            if (columnInfo.subscribed) {
                return;
            }
            columnInfo.subscribed = true;
            bindColumnInfo(columnInfo);
        }
    }

    @Override
    public void onEventMainThread(PlayerEvent<StuColumn.StuColumnTermList> event) {
        // Events that arrive while the screen is paused are dropped; onResume redraws the list to
        // catch up.
        if (!isResumed()) {
            return;
        }
        switch (event.type) {
            case PLAYER_EVENT_TYPE_PREPAREING:
                break;
            case PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED:
                break;
            case PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO:
                break;
            case PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO:
                break;
            // The four types above leave the list alone; every other type redraws the rows.
            default:
                if (termAdapter != null) {
                    termAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mCommonTitleBar.stopIndicatorAnimation();
        // Releases the shared popup; onResume hands it this screen again.
        SharePopup.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonTitleBar.resumeIndicatorAnimation();
        if (termAdapter != null) {
            termAdapter.notifyDataSetChanged();
        }
        // The share popup gets this screen's context and anchor on every resume and is reset in
        // onPause.
        SharePopup.getInstance().init(getActivity());
        SharePopup.getInstance().setAnchor(rootView, this);
    }

    private void loadHistoryPlay() {
        // Looks up history at most once per fragment instance, even if showTermList runs more than
        // once.
        if (historyChecked) {
            return;
        }
        // Set before the checks, so an unsubscribed column also counts as checked, and a later
        // exchange does not start a lookup.
        historyChecked = true;
        if (!columnInfo.subscribed) {
            return;
        }
        StuColumn.StuColumnTermList historyTerm = PlayerManager.getInstance().getCurrentTerm();
        // Skipped when the player's current term already belongs to this column.
        if (historyTerm != null && historyTerm.columnId == this.columnInfo.id) {
            return;
        }
        // Loads the last played term asynchronously; an error leaves keepPlayView hidden.
        PlayListStore.getInstance().loadTerms(this.columnInfo.id).subscribe((lastPlayTerm) -> {
            showHistoryTerm(lastPlayTerm);
        }, throwable -> {
        });
    }

    private void showHistoryTerm(StuColumn.StuColumnTermList stuColumnTermList) {
        // A null result leaves the continue-play view hidden.
        if (stuColumnTermList != null) {
            keepPlayView.setViewVisibility(View.VISIBLE);
            keepPlayView.setTermListener(this);
            keepPlayView.setHistoryPlayTermInfo(stuColumnTermList);
        }
    }

    @Override
    public void onTermSelected(StuColumn.StuColumnTermList term) {
    }

    @OnClick(R.id.shareBtn)
    public void onViewClicked() {
        // Builds a two-item bottom sheet once. Position 0 opens ExchangeCodeActivity, and any
        // other position only closes the sheet.
        if (exchangeDialog == null) {
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
            builder.addItem("兑换码购买");
            builder.addItem("取消");
            builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        ExchangeCodeActivity.start();
                        break;
                    default:
                        break;
                }
            });
            exchangeDialog = builder.build();
        }
        exchangeDialog.show();
    }

    @Override
    public void onSortTypeChanged(boolean selected) {
        // Reverses the adapter's list in place whatever selected says, so each change flips the
        // order: terms 1, 2, 3 become 3, 2, 1 and then 1, 2, 3 again.
        Collections.reverse(termAdapter.getDataList());
        termAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShare(SharePlatform platform, int platformType) {
        // Every platform choice leads to the same WeChat share.
        shareColumn();
    }
}
