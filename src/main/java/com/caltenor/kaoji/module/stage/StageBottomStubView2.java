/*
 * Bottom bar of the activity-hosted stage. StageActivity feeds it the district name and the
 * minimum energy. While the start-game guide runs, it shows a shaking hint on the start button.
 * Its start button checks the student's energy against that minimum before opening the musician
 * picker for the district. The hint's animator also marks that the guide is still pending.
 */
package com.caltenor.kaoji.module.stage;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.stub.BaseStubView;
import com.caltenor.common.view.dialog.GameDialogPlus;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.handbook.HandBookActivity;
import com.caltenor.kaoji.module.game.lottery.LotteryActivity;
import com.caltenor.kaoji.module.game.musician.unlock.SelectMusicianActivity;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.utils.anim.AnimationCreator;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class StageBottomStubView2 extends BaseStubView {
    @BindView(R.id.shelfBtn)
    ImageView mShelfBtn;
    @BindView(R.id.luckyDrawer)
    ImageView mLuckyDrawer;
    @BindView(R.id.startGameBtn)
    ImageView mStartGameBtn;
    private Activity mActivity;
    @BindView(R.id.requirdCoin)
    TextView mRequirdCoin;
    @BindView(R.id.gameGuideBtn)
    ImageView mGameGuideBtn;
    /**
     * Non-null once the hint has been shown. hideGameBtnGuide cancels it but keeps the reference,
     * so the hint cannot be shown again and playGame still treats the guide as pending.
     */
    Animator mAnimator;
    private int minEnergy;
    private String mDistrictName;

    public StageBottomStubView2(View view, Activity activity) {
        super(view);
        mActivity = activity;
    }
    public void setDistrictName(String districtName){
        mDistrictName = districtName;
    }

    /**
     * minEnergy stays 0 until this is called, so before that any energy value passes the check in
     * playGame.
     */
    public void setPlayEnergy(int energy) {
        minEnergy = energy;
        mRequirdCoin.setText(energy + "");
    }

    public void destroy() {

    }

    public void showGameBtnGuide() {
        // Starting only when no animator exists keeps repeated calls from stacking animations.
        if (mAnimator == null) {
            mGameGuideBtn.setVisibility(View.VISIBLE);
            mAnimator = AnimationCreator.shakeAnim(mGameGuideBtn);
            mAnimator.start();
        }
    }

    public void hideGameBtnGuide() {
        if (mAnimator != null) {
            mGameGuideBtn.setVisibility(View.GONE);
            mAnimator.cancel();
        }
    }

    @OnClick({R.id.shelfBtn, R.id.luckyDrawer, R.id.startGameBtn})
    public void onClick(View v) {
        CommonSoundEffecUtils.playGameCommonClickSoundEffect();
        switch (v.getId()) {
            case R.id.shelfBtn:
                //书架
                HandBookActivity.enter(ActivityRecordManager.getInstance().getCurActivity());
                break;
            case R.id.luckyDrawer:
                LotteryActivity.enter();
                break;
            case R.id.startGameBtn:
                playGame();
                break;
        }
    }

    public void playGame() {
        if (mAnimator != null) {
            mGameGuideBtn.setVisibility(View.GONE);
            mAnimator.cancel();
            mAnimator = null;
            // Runs only on the first start tap after the hint appeared, since the animator is
            // cleared just above.
            NewBeeGuideManager.getInstance().updateNewBeeState();
        }
        // Only a strictly lower value fails. With energy 3 and minEnergy 5 the dialog appears with
        // 5 formatted into its message, while energy 5 opens the picker.
        if (AccountManager.getInstance().getStudentInfo().energy < minEnergy) {
            new GameDialogPlus.Builder(ActivityRecordManager.getInstance().getCurActivity())
                    .setMessageTxt(getContext().getString(R.string.TxtPlayGameEnergyLeak, minEnergy))
                    .setPostiveBtnTxt(getContext().getString(R.string.TxtKo)).build().show();
        } else
            SelectMusicianActivity.enter(mDistrictName);
    }

}
