/*
 * Bottom bar of the fragment-hosted stage. Each tap plays the click sound, then opens the
 * handbook, the lottery, or, for the start button, the musician picker for a result that
 * StageFragment handles.
 */
package com.caltenor.kaoji.module.stage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.stub.BaseStubView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.handbook.HandBookActivity;
import com.caltenor.kaoji.module.game.lottery.LotteryActivity;
import com.caltenor.kaoji.module.game.musician.unlock.SelectMusicianActivity;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class StageBottomStubView extends BaseStubView {
    @BindView(R.id.shelfBtn)
    ImageView mShelfBtn;
    @BindView(R.id.luckyDrawer)
    ImageView mLuckyDrawer;
    @BindView(R.id.startGameBtn)
    ImageView mStartGameBtn;
    /**
     * Needed so the picker is launched through the fragment and its reply arrives in the
     * fragment's onActivityResult.
     */
    private Fragment mFragment;
    public StageBottomStubView(View view,Fragment fragment) {
        super(view);
        mFragment = fragment;
    }
    @OnClick({R.id.shelfBtn,R.id.luckyDrawer,R.id.startGameBtn})
    public void onClick(View v){
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        switch (v.getId()){
            case R.id.shelfBtn:
                //书架
                HandBookActivity.enter(ActivityRecordManager.getInstance().getCurActivity());
                break;
            case R.id.luckyDrawer:
                LotteryActivity.enter();
                break;
            case R.id.startGameBtn:
                // Request code 2007 must match the value StageFragment.onActivityResult checks
                // before it starts the game.
                mFragment.startActivityForResult(new Intent(mFragment.getActivity(), SelectMusicianActivity.class), 2007);
                break;
        }
    }
}
