/*
 * Runs the handbook's bottom tab bar of four tab buttons, each with its own NEW badge. A click
 * plays the shared click sound and calls setActiveTag, which does nothing if that tab is already
 * active. Otherwise onActiviedTabChanged unselects the previous tab view, selects the new one and
 * reports the tab index to the listener. showNewAlertIndex shows the badge of one tab at a time,
 * and hideNewAlert clears all four together. The letter tab button is hidden when the sheet is
 * built.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class HandbookBottomSheet extends BaseStubView {
    @BindView(R.id.musicianNewImg)
    ImageView mMusicianNewImg;
    @BindView(R.id.musicianTabBtn)
    FrameLayout mMusicianTabBtn;
    @BindView(R.id.areanNewImg)
    ImageView mAreanNewImg;
    @BindView(R.id.areanTabBtn)
    FrameLayout mAreanTabBtn;
    @BindView(R.id.agentNewImg)
    ImageView mAgentNewImg;
    @BindView(R.id.agentTabBtn)
    FrameLayout mAgentTabBtn;
    @BindView(R.id.letterNewImg)
    ImageView mLetterNewImg;
    @BindView(R.id.letterTabBtn)
    FrameLayout mLetterTabBtn;
    //当前激活的选项卡
    private int mCurActivedTab = HandbookConstans.HANDBOOK_INDEX_UNKNOW;
    /**
     * Holds the selected tab view so it can be unselected at the next change; it is null until the
     * first change.
     */
    private View mActivieView;//当前选中的Tab View
    /**
     * This listener receives the new tab index after each actual change.
     */
    private OnHandBookTabChangedListener mOnHandBookTabChangedListener;

    public HandbookBottomSheet(View view, OnHandBookTabChangedListener mOnHandBookTabChangedListener) {
        super(view);
        this.mOnHandBookTabChangedListener = mOnHandBookTabChangedListener;
        //书信选项卡全局隐藏
        mLetterTabBtn.setVisibility(View.GONE);
    }

    /**
     * Passing the tab that is already active does nothing, so a repeat click on the selected tab
     * does not notify the listener again.
     */
    public void setActiveTag(int activeTab) {
        if (mCurActivedTab != activeTab) {
            mCurActivedTab = activeTab;
            onActiviedTabChanged();
        }
    }

    @OnClick({R.id.musicianTabBtn, R.id.areanTabBtn, R.id.agentTabBtn, R.id.letterTabBtn})
    public void onClick(View view) {
        // The sound plays on every click, including a click on the tab already active.
        CommonSoundEffecUtils.playGameCommonClickSoundEffect();
        switch (view.getId()) {
            case R.id.musicianTabBtn:
                setActiveTag(HandbookConstans.HANDBOOK_INDEX_MUSICIAN);
                break;
            case R.id.areanTabBtn:
                setActiveTag(HandbookConstans.HANDBOOK_INDEX_AREA);
                break;
            case R.id.agentTabBtn:
                setActiveTag(HandbookConstans.HANDBOOK_INDEX_AGENT);
                break;
            case R.id.letterTabBtn:
                setActiveTag(HandbookConstans.HANDBOOK_INDEX_LETTER);
                break;
            default:
                break;
        }
    }

    /**
     * 控制选项卡显示NEW信息
     */
    public void showNewAlertIndex(int newAlertTab) {
        // This only turns a badge on; the other badges keep their state, and an unknown index
        // changes nothing.
        switch (newAlertTab) {
            case HandbookConstans.HANDBOOK_INDEX_MUSICIAN:
                mMusicianNewImg.setVisibility(View.VISIBLE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_AREA:
                mAreanNewImg.setVisibility(View.VISIBLE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_AGENT:
                mAgentNewImg.setVisibility(View.VISIBLE);
                break;
            case HandbookConstans.HANDBOOK_INDEX_LETTER:
                mLetterNewImg.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * All four badges are cleared at once; there is no way to hide a single one.
     */
    public void hideNewAlert() {
        mAgentNewImg.setVisibility(View.GONE);
        mAreanNewImg.setVisibility(View.GONE);
        mLetterNewImg.setVisibility(View.GONE);
        mMusicianNewImg.setVisibility(View.GONE);
    }

    private void onActiviedTabChanged() {
        // The previous view is unselected first so that only one tab shows as selected.
        if (mActivieView != null) {
            mActivieView.setSelected(false);
        }
        // onClick in this class only passes the four tab constants here.
        switch (mCurActivedTab) {
            case HandbookConstans.HANDBOOK_INDEX_MUSICIAN:
                mActivieView = mMusicianTabBtn;
                break;
            case HandbookConstans.HANDBOOK_INDEX_AREA:
                mActivieView = mAreanTabBtn;
                break;
            case HandbookConstans.HANDBOOK_INDEX_AGENT:
                mActivieView = mAgentTabBtn;
                break;
            case HandbookConstans.HANDBOOK_INDEX_LETTER:
                mActivieView = mLetterTabBtn;
                break;
            default:
                break;
        }
        mActivieView.setSelected(true);
        // The listener is optional; without it, the selection still changes.
        if (mOnHandBookTabChangedListener != null)
            mOnHandBookTabChangedListener.onTabChanged(mCurActivedTab);
    }
}
