/*
 * Shows a column's details and term list from data passed in its arguments, with a header, a price
 * bar and a purchase menu. initViews parses the arguments and builds the list through
 * showColumnInfo. Only after that call does it configure the adapter, which does not exist before
 * then. Scrolling fades the title bar in, and player events refresh the rows while the fragment is
 * resumed. A CloseColumnEvent for the same column id finishes the host activity.
 */
package com.caltenor.kaoji.module.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.AmountFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.CloseColumnEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.code.ExchangeCodeActivity;
import com.caltenor.kaoji.module.column.PlayTermAdapter;
import com.caltenor.kaoji.module.column.listener.ColumnTermListener;
import com.caltenor.kaoji.module.column.views.ColumnDetailHeader2;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.kaoji.ui.views.ColumnCommonTitleBar;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColumnDemoFragment extends TBaseFragment implements ColumnTermListener {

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
    @BindView(R.id.subscribBtn)
    TextView mSubscribBtn;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;

    /**
     * parseArguments replaces this with a fixed-size list backed by the response's array, so
     * adding or removing entries through it fails.
     */
    private List<StuColumn.StuColumnTermList> termList = new ArrayList<>();
    private PlayTermAdapter adapter;
    /**
     * One past the adapter position of the last visible row, counting the header; rewritten on
     * every scroll callback.
     */
    private int lastVisibleIndex;

    @BindView(R.id.sellPrice)
    TextView mSellPrice;

    /***
     * 关键数据
     * */
    private StuColumn.StuColumnInfo info;
    /**
     * Parsed term list response; its termList array backs termList.
     */
    private StuColumn.fetchStuColumnTermListResp resp;

    /**
     * Built together with the adapter in initList and null until then; showColumnInfo uses that
     * null to run the setup once.
     */
    private ColumnDetailHeader2 header;

    /**
     * Bottom sheet created on the first tap of the purchase button and reused afterwards.
     */
    private com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet actionDialog;

    /**
     * Returns false when either byte array fails to parse, and initViews then finishes the host
     * activity. The keys are the ones ColumnDemoActivity.start writes.
     */
    private boolean parseArguments() {
        //解析必要信息
        Bundle args = getArguments();
        try {
            this.info = StuColumn.StuColumnInfo.parseFrom(args.getByteArray("BYTE_ARRAY_DATA_KEY"));
            this.resp = StuColumn.fetchStuColumnTermListResp.parseFrom(args.getByteArray("REQUEST_STRING_TYPE"));
            this.termList = Arrays.asList(resp.termList);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The header is added before setAdapter, so list position 0 is the header and the first term
     * sits at position 1.
     */
    private void initList() {
        adapter = new PlayTermAdapter(getContext());
        adapter.setData(termList);
        header = new ColumnDetailHeader2(getContext());
        mListView.addHeaderView(header);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            StuColumn.StuColumnTermList item = (StuColumn.StuColumnTermList) parent.getAdapter().getItem(position);
        });
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //根据列表滚动距离调整标题栏透明度
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
                // toTop is how far the header has scrolled up. Once a later row is first, it
                // counts as fully scrolled (500). For example, a header top of -250 gives toTop
                // 250 and alpha 0.5, and when row 1 comes first, 500 gives 1.0.
                int toTop;
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = mListView.getChildAt(0);
                    if (firstVisibleItemView != null) {
                        toTop = 0 - firstVisibleItemView.getTop();
                    } else {
                        toTop = 0;
                    }
                } else {
                    toTop = 500;
                }
                float percent = (toTop * 1.0f / 500.0f);
                // Values outside 0..1 leave the alpha unchanged. For example, a header 600 px up
                // gives 1.2 and a positive top gives a negative value, so neither updates the
                // title bar.
                if (percent < 0 || percent > 1.0f) {
                    return;
                }
                mCommonTitleBar.setTitleAlpha(percent);
            }
        });
    }

    private void hideShareButton() {
        mCommonTitleBar.setShareBtnVisbleState(false);
    }

    /***
     * 显示专栏信息
     */

    private void showColumnInfo(StuColumn.StuColumnInfo info) {
        // The first call builds the list, adapter and header and binds the column info once. Later
        // calls only show the bar and set the price.
        if(header==null){
            initList();
            header.bindColumnInfo(info);
        }
        showView(mBottomActionBar);
        // The price goes through AmountFormatter and then fills the TxtColumnPrice format string.
        mSellPrice.setText(getString(R.string.TxtColumnPrice, AmountFormatter.format(info.price)));
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_column_demo;
    }

    @Override
    public void onTermSelected(StuColumn.StuColumnTermList item) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //获取参数
        if (!parseArguments()) {
            getActivity().finish();
            return;
        }
        hideShareButton();
        showColumnInfo(this.info);
        // The adapter is created inside showColumnInfo, so these two calls must follow it.
        adapter.setData(this.termList);
        adapter.setListener(this);
        // Registration lets the CloseColumnEvent and PlayerEvent handlers below receive events.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onContinuePlay(StuColumn.StuColumnTermList currentTerm) {
        // Hands the player the whole adapter list, the tapped term as the starting point, and the
        // column info.
        PlayerManager.getInstance().playTermList(this.adapter.getItems(),currentTerm,this.info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCommonTitleBar.unregisterEventBus();
    }

    public void onEventMainThread(CloseColumnEvent event){
        // info stays null when argument parsing failed, so no id comparison happens then.
        if(info!=null&&info.id==event.id){
            getActivity().finish();
        }
    }

    @Override
    public void onEventMainThread(PlayerEvent event) {
        super.onEventMainThread(event);
        // Events that arrive while paused are dropped, and onResume refreshes the adapter to catch
        // up.
        if(!isResumed()){
            return;
        }
        // Song info, buffering, preparing and seek progress updates skip the refresh; any other
        // event type redraws the rows.
        switch (event.type) {
            case PLAYER_EVENT_TYPE_UPDATE_PLAY_SONG_INFO:
            case PLAYER_EVENT_TYPE_UPDATE_BUFFERRING_INFO://缓冲的进度会变化
            case PLAYER_EVENT_TYPE_PREPAREING:
            case PLAYER_EVENT_TYPE_SEEK_PROGRESS_COMPLETED://播放进度
                break;
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The title bar's play indicator animation stops while the fragment is paused and resumes
        // in onResume.
        mCommonTitleBar.stopIndicatorAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonTitleBar.resumeIndicatorAnimation();
        // adapter stays null when argument parsing failed, because initViews then returns before
        // building it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.subscribLayoutBtn)
    public void onViewClicked() {
        // Every tap dismisses the sheet first. Item 0 then opens the exchange code screen, while
        // item 1 (cancel) only closes it.
        if(actionDialog==null){
            com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(getActivity());
            builder.addItem("兑换码购买");
            builder.addItem("取消");
            builder.setOnSheetItemClickListener((dialog, view, which, text) -> {
                dialog.dismiss();
                if(which==0){
                    ExchangeCodeActivity.start();
                }
            });
            actionDialog = builder.build();
        }
        actionDialog.show();
    }
}
