package com.caltenor.kaoji.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;

/**
 * Holds the menu buttons. Only four ids are routed to onClick, and BaseViewHolder receives null.
 */
public class MenuStubView extends BaseViewHolder {


    @BindView(R.id.examBtn)
    public TextView mExamBtn;
    @BindView(R.id.bookBtn)
    public TextView mBookBtn;
    @BindView(R.id.bindBtn)
    public TextView mBindBtn;
    @BindView(R.id.settingBtn)
    public TextView mSettingBtn;
    @BindView(R.id.rankBtn)
    public TextView mRankBtn;
    @BindView(R.id.messageBtn)
    public TextView mMessageBtn;
    @BindView(R.id.buyDanmakuBtn)
    public TextView mBuyDanmakuBtn;

    protected MenuStubView() {
        super(null);
    }

    /**
     * musicStoryBtn gets click handling but has no field.
     */
    @OnClick({R.id.rankBtn, R.id.messageBtn, R.id.buyDanmakuBtn, com.caltenor.kaoji.R.id.musicStoryBtn})
    public void onClick(View view) {
        throw null;
    }
}
