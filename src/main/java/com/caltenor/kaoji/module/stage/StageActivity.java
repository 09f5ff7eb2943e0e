/*
 * Hosts the music stage screen. It builds a title bar and a bottom bar, then hands the district id
 * and new-user flag from its launching intent to a StagePresenter. It then serves as that
 * presenter's StageView, turning callbacks into dialogs, guide overlays, profile text and game
 * launches. enter() fills the intent and game configuration from the activated district, and
 * lifecycle calls are forwarded to the presenter. The bars reach the window only after the engine
 * reports the stage built, and finish() drops pending posts and clears the current-activity record
 * set in onResume.
 */
package com.caltenor.kaoji.module.stage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.andengine.GameManager;
import com.caltenor.andengine.core.config.BaseGameConfigure;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.core.ui.BaseMusicStageActvity;
import com.caltenor.common.view.dialog.DialogInputPlus;
import com.caltenor.common.view.dialog.DialogPlusActionListener2;
import com.caltenor.common.view.dialog.GameGiftDialog;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.play.MusiciGamePlayActivity;
import com.caltenor.kaoji.module.guide.game.musician.AboutMusicianGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageAboutHappinessGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageGameBtnGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageLotteryGuide;
import com.caltenor.kaoji.module.guide.game.stage.StageTujianGuide;
import com.caltenor.kaoji.module.player.ColumnPlayerManager;
import com.caltenor.kaoji.utils.GameBgmManager;

public class StageActivity extends BaseMusicStageActvity implements StageView {
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * the main thread's looper; finish() removes everything still queued on it.
     */
    private Handler mHandler = new Handler();

    private StageTitleStubView2 mStageTitleStubView;
    private StageBottomStubView2 mStageBottomStubView;
    private StagePresenter mStagePresenter;
    private DialogInputPlus mDialogInputPlus;

    private StageLotteryGuide mStageLotteryGuide;
    private StageGameBtnGuide mStageGameBtnGuide;
    private AboutMusicianGuide mAboutMusicianGuide;
    private StageTujianGuide mStageTujianGuide;
    private StageAboutHappinessGuide mStageAboutHappinessGuide;
    private GameGiftDialog mGameGiftDialog; //新手关卡立送金币和体力

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Must run before onStageBuiled, because addComponent adds the views created here.
        initComponent();
        // The district id defaults to 1 and the new-user flag to false when the intent lacks them;
        // enter() always sets both.
        mStagePresenter = new StagePresenter(getApplicationContext(), this,
                getIntent().getIntExtra("REQUEST_INT_TYPE", 1),
                getIntent().getBooleanExtra("REQUEST_BOOLEAN_TYPE", false));
        //停止播放音乐
        ColumnPlayerManager.getInstance().stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStagePresenter.onResume();
        // Registers this screen so the bottom bar's shelf button and energy dialog can reach it
        // through ActivityRecordManager; finish() sets it back to null.
        ActivityRecordManager.getInstance().setCurActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStagePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStagePresenter.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        mStageBottomStubView.destroy();
        // Discards a post from onStageBuiled that has not run yet, so bars are not added and music
        // is not started after finishing.
        mHandler.removeCallbacksAndMessages(null);
        ActivityRecordManager.getInstance().setCurActivity(null);
    }

    @Override
    protected void onStageBuiled() {
        // Posting defers the work to the handler's looper instead of running it inside the engine
        // callback; the bars are attached before the music starts and before the nickname check
        // runs.
        mHandler.post(() -> {
            addComponent();
            playBgm();
            mStagePresenter.checkNick();
        });
    }

    /**
     * Starts the stage from the screen the user is on (the home screen that calls it).
     */
    public static void enter() {
        // Starts from whatever activity CurrentActivity reports, so one must be registered when
        // this is called.
        Intent intent = new Intent(CurrentActivity.getInstance().getActivity(),StageActivity.class);
        // Both the background picture and the music name are derived from the currently activated
        // district id, and sound follows the user's music setting.
        BaseGameConfigure configure = new BaseGameConfigure()
                .setGameBgPicResourceName(GameManager.getInstance().parseGamePlayendsResource(GameResourceDbHelper.getInstance().getActiviedDistrictId()))
                .setGameBgmResourceName(GameManager.getInstance().parseGameBgmResource(GameResourceDbHelper.getInstance().getActiviedDistrictId()))
                .setSoundEnable(GameBgmManager.getInstance().isBgmEnable());
        BaseMusicStageActvity.setGameConfigure(intent,configure);
        // These two extras are read back in onCreate as the presenter's district id and new-user
        // flag.
        intent.putExtra("REQUEST_INT_TYPE", GameResourceDbHelper.getInstance().getActiviedDistrictId());
        intent.putExtra("REQUEST_BOOLEAN_TYPE", GameResourceDbHelper.getInstance().isNewUser());
        CurrentActivity.getInstance().getActivity().startActivity(intent);
    }

    private void addComponent() {
        // Each bar gets its own LayoutParams because addContentView keeps the object it is given,
        // so changing the gravity of a shared one would move the title bar as well.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        addContentView(mStageTitleStubView.getView(), layoutParams);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addContentView(mStageBottomStubView.getView(), layoutParams);
    }

    private void initComponent() {
        mStageTitleStubView = new StageTitleStubView2(View.inflate(getApplicationContext(), R.layout.stage_title, null), this);
        mStageBottomStubView = new StageBottomStubView2(View.inflate(getApplicationContext(), R.layout.stage_bottom, null), this);
    }

    @Override
    public void onChangeNickSuccess() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void showProcessingView() {

    }

    @Override
    public void hideProcessingView() {

    }

    @Override
    public void onRefreshFailure() {

    }

    @Override
    public void showInputNickNameView() {
        // Built once and reused, so the gift gold and energy it shows are read from the game
        // environment only on the first call.
        if (mDialogInputPlus == null) {
            // Back presses and outside taps cannot close it, so the user leaves only through
            // cancel, which finishes the stage, or confirm, which sends the typed name to the
            // presenter.
            mDialogInputPlus = new DialogInputPlus.Builder(this).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setGold(GameResourceDbHelper.getInstance().getGameEnv().getGiftGold())
                    .setEnergy(GameResourceDbHelper.getInstance().getGameEnv().getGiftEnergy())
                    .setEditHint(getString(R.string.TxtGameNickHint)).setDialogPlusActionListener(new DialogPlusActionListener2() {
                        @Override
                        public void onActinCancel() {
                            finish();
                        }

                        @Override
                        public void onAction() {
                            mStagePresenter.setNickName(mDialogInputPlus.getEditText());
                        }
                    }).build();
        }
        mDialogInputPlus.show();
    }

    @Override
    public void setProcessingViewCancalAble(boolean cancelable) {

    }

    @Override
    public void updateGameProfile(String districtName, int curProgress, int total, int energe, int coin) {
        mStageTitleStubView.setStageInfo(districtName, curProgress, total, energe, coin);
        mStageBottomStubView.setDistrictName(districtName);
        // The required count shown comes from the game environment's minimum energy, not from the
        // energe argument.
        mStageBottomStubView.setPlayEnergy(GameResourceDbHelper.getInstance().getGameEnv().getMinEnergy());
    }

    @Override
    public void onStarGame(MusicGameConfigure musicGameConfigure) {
        MusiciGamePlayActivity.startGame(musicGameConfigure,this);
    }

    @Override
    public void changeGameBackend(String districtBackend) {
        changeGameBg(districtBackend);
    }

    @Override
    public void showLotteryGuide() {
        // Each guide here is created and attached only on the first call; later calls do nothing
        // because the field stays non-null.
        if (mStageLotteryGuide == null) {
            mStageLotteryGuide = new StageLotteryGuide(getApplicationContext());
            mStageLotteryGuide.attach(this);
        }
    }

    @Override
    public void showGameBtnGuide() {
        mStageBottomStubView.showGameBtnGuide();
    }

    @Override
    public void showEnlightGameBtn() {
        if (mStageGameBtnGuide == null) {
            mStageGameBtnGuide = new StageGameBtnGuide(getApplicationContext(), mStageBottomStubView);
            mStageGameBtnGuide.attach(this);
        }
    }

    @Override
    public void showGameEndGuide() {
        // The shaking start-button hint is hidden before the musician guide is attached.
        mStageBottomStubView.hideGameBtnGuide();
        if (mAboutMusicianGuide == null) {
            mAboutMusicianGuide = new AboutMusicianGuide(getApplicationContext());
            mAboutMusicianGuide.attach(this);
        }
    }

    @Override
    public void showTujianGuide() {
        if (mStageTujianGuide == null) {
            mStageTujianGuide = new StageTujianGuide(getApplicationContext());
            mStageTujianGuide.attach(this);
        }
    }

    @Override
    public void showHappinessGuide() {
        if (mStageAboutHappinessGuide == null) {
            mStageAboutHappinessGuide = new StageAboutHappinessGuide(getApplicationContext());
            // Anchors to the title bar's target layout, which exists because initComponent
            // inflated the title bar in onCreate.
            mStageAboutHappinessGuide.attach(this, mStageTitleStubView.getTargetLayout());
        }
    }

    @Override
    public void showGiftSendedView() {
        // Built once; both buttons call initialGame, and cancel then finishes the stage as well.
        if (mGameGiftDialog == null) {
            mGameGiftDialog = new GameGiftDialog.Builder(this).setDialogPlusActionListener(new DialogPlusActionListener2() {
                @Override
                public void onActinCancel() {
                    mStagePresenter.initialGame();
                    finish();
                }

                @Override
                public void onAction() {
                    mStagePresenter.initialGame();
                }
            }).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setGold(GameResourceDbHelper.getInstance().getGameEnv().getGiftGold())
                    .setEnergy(GameResourceDbHelper.getInstance().getGameEnv().getGiftEnergy()).build();
        }
        mGameGiftDialog.show();
    }
}
