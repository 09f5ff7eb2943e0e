/*
 * Renders the danmaku purchase page for BuyDanmakuPresenter. When the presenter delivers a service
 * list, showContent() either shows a free-activation button or builds one tappable row per paid
 * service. A free-button tap asks the presenter to activate the free service. A row tap hands that
 * row's ServiceInfo to the presenter to start payment. A close button is added on top of the
 * activity's content and finishes the activity.
 */
package com.caltenor.kaoji.module.danmaku.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.HtmlUtil;
import app.storage.StorageUtils;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Service;

public class BuyDanmakuFragment extends TBaseFragment<BuyDanmakuPresenter> implements BuyDanmakuView {

    @BindView(R.id.itemContainer)
    LinearLayout mItemContainer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.second_title)
    TextView mSecondTitle;
    @BindView(R.id.descDetail)
    TextView mDescDetail;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.actionBtn)
    TextView mActionBtn;
    @BindDimen(R.dimen.px_20)
    int topMargin;
    @BindDimen(R.dimen.px_40)
    int dimens40;
    //item布局参数
    private LinearLayout.LayoutParams itemLayoutParams;


    /**
     * Both ids clear the memory cache first. The icon id then does nothing more.
     */
    @OnClick({R.id.icon, R.id.actionBtn})
    public void onClick(View v) {
        StorageUtils.clearMemory();
        switch (v.getId()) {
            case R.id.icon:
                break;
            case R.id.actionBtn:
                presenter.onFreeButtonClick();
                break;
        }
    }

    @Override
    public void showServiceList(Service.ServiceListResp serviceListResp) {
        showContent(serviceListResp);
    }


    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_buy_danmaku;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //添加右上角的返回键
        addCloseButton();
        // One LayoutParams object is shared by every service row. It gives each row full width and
        // a bottom margin of dimens40.
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.bottomMargin = dimens40;
    }


    @Override
    protected void afterInit() {
        // Clicks, item taps and view callbacks reach the presenter through this field.
        presenter = new BuyDanmakuPresenter(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加自定义关闭按钮
     */
    private void addCloseButton() {
        ImageView close = new ImageView(getContext());
        close.setImageResource(R.drawable.bt_fenxiang_close_normal);
        close.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Clears the disk cache before finishing the host activity.
                StorageUtils.clearDiskCache();
                BuyDanmakuFragment.this.getActivity().finish();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin is three times px_20 and right margin is one px_20, with the button pinned to
        // the right edge.
        lp.topMargin = topMargin * 3;
        lp.rightMargin = topMargin;
        lp.gravity = Gravity.RIGHT;
        // Added to the activity's content view instead of the fragment layout, so it sits above
        // the fragment's views.
        getActivity().addContentView(close, lp);
    }

    /**
     * 刷新页面内容
     */
    private void showContent(Service.ServiceListResp serviceListResp) {
        HtmlUtil.setHtmlText(mDescDetail, serviceListResp.content);
        showView(mTitle);
        showView(mSecondTitle);
        // With free uses left, only the button is shown, with the count in its text. The item
        // container is not rebuilt in that branch, so it keeps any rows from an earlier call.
        if (serviceListResp.free > 0) {
            mActionBtn.setText(getString(R.string.TxtVideoDanmakuFreeDesc, serviceListResp.free));
            showView(mActionBtn);
        } else {
            hideView(mActionBtn);
            addServiceItems(serviceListResp.info);
        }
    }

    private void addServiceItems(Service.ServiceInfo[] info) {
        // Clearing first keeps repeated calls from appending duplicate rows.
        mItemContainer.removeAllViews();
        for (Service.ServiceInfo serviceInfo : info) {
            TextView item = (TextView) View.inflate(getContext(), R.layout.video_danmaku_item, null);
            // amount is divided by 100 as a float. For example, amount 1990 with times 5 formats
            // with 19.9 and 5.
            item.setText(getString(R.string.TxtVideoDanmakuPrice, (float) serviceInfo.amount / 100, serviceInfo.times));
            // itemClickListener reads this ServiceInfo back from the tag.
            item.setTag(serviceInfo);
            item.setOnClickListener(itemClickListener);
            mItemContainer.addView(item, itemLayoutParams);
        }
    }


    /**
     * item点击事件
     */
    private ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View view) {
            StorageUtils.clearMemory();
            Service.ServiceInfo info = (Service.ServiceInfo) view.getTag();
            presenter.purchaseService(mItemContainer, info);
        }
    };


    @Override
    public void showVideo(String video) {
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
