/*
 * Lets the player pick up to three unlocked musicians for a district and start a game with them.
 * UnlockMusicianPresenter delivers musicians through onUpdateActivedMusicianList into a
 * three-column MusicianAdapter. The adapter's selection count sets whether the bottom button is
 * enabled and what it says. Pressing the button copies the selected ids into an array for the
 * presenter's startGame, and the presenter answers through onStarGame, which launches the play
 * activity. While the beginner guide is at the before-game-start step, a guide overlay appears
 * first and its action button starts the game. The fragment registers as a guide listener only
 * while the guide is unfinished.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GameGridItemDecoration;
import com.caltenor.kaoji.module.game.base.PropsFragment;
import com.caltenor.kaoji.module.game.play.MusiciGamePlayActivity;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.OnNewbeeStateChangedListener;
import com.caltenor.kaoji.module.guide.game.musician.BeforeGameStartGuide;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;

import java.util.List;

public class UnlockMusicianFragment extends PropsFragment<UnlockMusicianPresenter> implements UnlockMusicianView, OnMusicianSelectedListener, OnNewbeeStateChangedListener {
    /**
     * Passed to MusicianAdapter as its selection limit.
     */
    private final static int MAX_SELECTED_MUSICIAN_SUM = 3;
    private int mCountPerLine = 3;//每行3个
    private MusicianAdapter mMusicianAdapter;
    /**
     * Added to the activity's content instead of the fragment layout, so it sits at the bottom
     * over the list.
     */
    private TextView mSelectBtn;//选好人了，就该开始游戏了
    private BeforeGameStartGuide mBeforeGameStartGuide;

    /**
     * Filled in by UnlockMusicianFragment_ViewBinding as a pixel size; it also serves as the
     * content's bottom padding.
     */
    @BindDimen(R.dimen.px_100)
    int mSelecteBtnMinHeight;
    @BindDimen(R.dimen.px_120)
    int mPd120;
    private String mDistrictName;

    @Override
    protected void initPropsFragment(Bundle savedInstanceState) {
        initSelectMusicBtn();
    }

    @Override
    protected void initPresenter() {
        //检查新手引导情况
        checkGuideState();
        // The district name is read before the presenter is created and then handed to it.
        mDistrictName = getArguments().getString("REQUEST_STRING_TYPE");
        mPresenter = new UnlockMusicianPresenter(getContext(), this);
        mPresenter.setDistrictName(mDistrictName);
    }

    @Override
    public void setTitle() {
        // The hint string is formatted with an empty string for its argument.
        TextViewUtils.setHtml(mPropsDesc, getString(R.string.TxtSelectMusicianHint, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyNewBeeModule();
    }

    @Override
    protected void initRecyclerView() {
        initMusicianAdapter();
        // Bottom padding on the list leaves space after the last row, at the end of the scroll.
        mRecyclerview.setPadding(0, 0, 0, mPd120);
    }

    @Override
    public void onMusicianSelected(int sum) {
        // The button is enabled only while at least one musician is selected; its text switches
        // between the confirm and select prompts.
        mSelectBtn.setEnabled(sum > 0);
        if (sum > 0) {
            mSelectBtn.setText(R.string.TxtConfirmSelectMusician);
        } else {
            mSelectBtn.setText(R.string.TxtSelectMusicianTitle);
        }
    }

    @Override
    public void onUpdateActivedMusicianList(List<Concert.MusicianInfo> musicianInfoList) {
        mMusicianAdapter.setDataList(false, musicianInfoList);
    }

    @Override
    public void onStarGame(MusicGameConfigure musicGameConfigure) {
        // The host activity is passed so that the play activity can start from it.
        MusiciGamePlayActivity.startGame(musicGameConfigure, getActivity());
    }

    @Override
    public void onNewbeeState(int curState) {

    }

    private void initMusicianAdapter() {
        // Passes this fragment as the listener, so each selection change reaches
        // onMusicianSelected.
        mMusicianAdapter = new MusicianAdapter(getContext(), this, MAX_SELECTED_MUSICIAN_SUM);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mCountPerLine);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new GameGridItemDecoration(mCountPerLine));
        mRecyclerview.setAdapter(mMusicianAdapter);
    }

    private void initSelectMusicBtn() {
        mSelectBtn = new TextView(getContext());
        // The button's minimum height equals the content's bottom padding below, so the button's
        // minimum area does not cover the content.
        mSelectBtn.setMinimumHeight(mSelecteBtnMinHeight);
        mSelectBtn.setBackgroundResource(R.drawable.select_musician_btn_bg);
        TextViewUtils.setTextAppearance(mSelectBtn, R.style.text_style_32d);
        TextViewUtils.setTextColorStateList(mSelectBtn, R.color.select_musician_text_color);
        mSelectBtn.setGravity(Gravity.CENTER);
        // The button starts disabled because the selection is empty until the first pick.
        mSelectBtn.setEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        getActivity().addContentView(mSelectBtn, layoutParams);
        mSelectBtn.setText(R.string.TxtSelectMusicianTitle);
        mContentView.setPadding(0, 0, 0, mSelecteBtnMinHeight);
        mSelectBtn.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                parseSelectedMusicians();
            }
        });
    }

    private void parseSelectedMusicians() {
        // The click sound plays before the guide check, so it plays in both branches.
        CommonSoundEffecUtils.playGameCommonClickSoundEffect();
        // Compares against the exact guide state and does not check whether the guide has
        // finished.
        if (NewBeeGuideManager.getInstance().getNewBeeState() == NewBeeGuideManager.NEWBEE_STATE_GAME_BEFORE_GAME_START) {
            //显示开始游戏的引导
            showStartGameGuide();
        } else {
            // Copies the Integer list into an int array in click order, because startGame takes
            // ints.
            int[] ids = new int[mMusicianAdapter.getSelectedMusicianIds().size()];
            for (int i = 0; i < mMusicianAdapter.getSelectedMusicianIds().size(); i++) {
                ids[i] = mMusicianAdapter.getSelectedMusicianIds().get(i);
            }
            mPresenter.startGame(ids);
        }
    }

    private void checkGuideState() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            NewBeeGuideManager.getInstance().addOnNewBeeStateChangedListener(this);
        }
    }

    private void destroyNewBeeModule() {
        NewBeeGuideManager.getInstance().removeOnNewBeeStateChangedListener(this);
    }

    private void showStartGameGuide() {
        // The overlay is built, attached and given its click handler only on the first call.
        if (mBeforeGameStartGuide == null) {
            mBeforeGameStartGuide = new BeforeGameStartGuide(getContext());
            mBeforeGameStartGuide.attach(getActivity());
            mBeforeGameStartGuide.mActionBtn.setOnClickListener(new AfdlViewClickListener() {
                @Override
                public void onFired(View v) {
                    // The overlay is hidden, then the selection is read at the time of the tap, so
                    // changes made after the overlay appeared are included.
                    mBeforeGameStartGuide.setVisibility(View.GONE);
                    int[] ids = new int[mMusicianAdapter.getSelectedMusicianIds().size()];
                    for (int i = 0; i < mMusicianAdapter.getSelectedMusicianIds().size(); i++) {
                        ids[i] = mMusicianAdapter.getSelectedMusicianIds().get(i);
                    }
                    mPresenter.startGame(ids);
                }
            });
        }

    }
}
