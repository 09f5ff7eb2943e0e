/*
 * Runs the music game screen on top of a base game activity and reports its result to the server.
 * The base class calls the hooks here: once the game is prepared it starts right away. At game
 * over the final score goes to the presenter. The presenter answers through showGameResult, which
 * opens a reward overlay, and dismissing that overlay finishes the screen. Once the game has
 * started, back and close open a quit dialog instead of leaving. finish() also closes the activity
 * that was current when this screen first resumed.
 */
package com.caltenor.kaoji.module.game.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.core.ui.MusiciGameActivity;
import com.caltenor.andengine.sprite.BaseGameSprite2;
import com.caltenor.base.components.toast.ToastManager;
import com.caltenor.common.view.dialog.DialogPlusActionListener;
import com.caltenor.common.view.dialog.GameDialogPlus2;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Concert;

public class MusiciGamePlayActivity extends MusiciGameActivity implements
        MusicPlayGameView, GameRewardDismissListener {
    /**
     * Set when the base class reports the start and never cleared here, so from then on back and
     * close ask before leaving.
     */
    private boolean mIsGameStarted;
    /**
     * Built on the UI thread in onInitGameEnv, so it can still be null for a moment after that
     * method returns.
     */
    private MusicPlayGamePresenter mMusicPlayGamePresenter;
    private GameRewardView mGameRewardView;

    /**
     * Activity that was current before this screen first took over the record; finish() closes it
     * along with this one.
     */
    private Activity mLastActivity;

    /**
     * Kept so that a result arriving while the quit dialog is open can dismiss it.
     */
    private GameDialogPlus2 mGameDialogPlus2;

    @Override
    protected void onGameTimePassed(int gamePlayingTime) {
    }

    @Override
    protected void onGameTimeLeft(int leftTime) {
    }

    @Override
    protected void onScored(BaseGameSprite2 sprite, int score, int totalScore) {
        // A new loop is registered on the score text only while the inherited modifier field is
        // null.
        if (mLoopEntityModifier == null) {
            getGameScoreText().registerEntityModifier(createLoop());
        }
    }

    @Override
    protected void onGameStarted() {
        mIsGameStarted = true;
    }

    @Override
    protected void onGameOver(final int finalScored) {
        // Sends the configured game id and the final score, posted to the UI thread where the
        // presenter was created.
        runOnUiThread(() -> mMusicPlayGamePresenter.endGame(getGameConfigure()
                .getGameId(), finalScored));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Remember the previous current activity before replacing it, so finish() can close it
        // too. On a later resume the record is this screen itself, which is not remembered.
        Activity curActivity = ActivityRecordManager.getInstance().getCurActivity();
        if (curActivity != this) {
            mLastActivity = curActivity;
        }
        ActivityRecordManager.getInstance().setCurActivity(this);
    }

    @Override
    public void finish() {
        // It is finished first and then cleared, so a second finish() call does not finish it
        // again.
        if (mLastActivity != null) {
            mLastActivity.finish();
            mLastActivity = null;
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (mIsGameStarted) {
            showQuitGameDialog();
        } else {
            // Before the game starts, back keeps the base behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCloseBtnClicked() {
        if (mIsGameStarted) {
            showQuitGameDialog();
        } else {
            super.onCloseBtnClicked();
        }
    }

    @Override
    protected void onGamePrepared() {
        // Play starts as soon as preparation ends, with no wait for user input.
        startGame();
    }

    @Override
    protected String getScoredTxt(int scoreValue) {
        // A fixed label prefix and the number; a score of 120 gives the prefix followed by "120".
        return "幸福值" + scoreValue;
    }

    @Override
    protected String getCountDownTitle() {
        return "剩余时间";
    }

    @Override
    protected float getRewardAnimateDuration() {
        return 0.7f;
    }

    @Override
    protected void onInitGameEnv(Bundle pSavedInstanceState) {
        // The presenter is given the application context and this activity as its view for
        // callbacks.
        runOnUiThread(() -> {
            mMusicPlayGamePresenter = new MusicPlayGamePresenter(
                    getApplicationContext(),
                    MusiciGamePlayActivity.this);
        });

    }

    /**
     * The configuration travels in the intent through the inherited setter, and onGameOver later
     * reads its game id back.
     */
    public static void startGame(MusicGameConfigure configure, Activity activity) {
        Intent gameIntent = new Intent(activity, MusiciGamePlayActivity.class);
        setGameConfigure(gameIntent, configure);
        activity.startActivity(gameIntent);
    }

    @Override
    public void showProcessingView() {

    }

    @Override
    public void hideProcessingView() {

    }

    @Override
    public void showGameResult(Concert.endGameResp endGameResp) {
        // A quit dialog that is still open is closed first, so it does not cover the result.
        if (mGameDialogPlus2 != null && mGameDialogPlus2.isShowing()) {
            mGameDialogPlus2.dismiss();
            mGameDialogPlus2 = null;
        }
        // The reward overlay is created once and filled over the whole screen. Later results
        // reuse it.
        if (mGameRewardView == null) {
            mGameRewardView = new GameRewardView(MApplication.getAppContext());
            mGameRewardView.setGameRewardDismissListener(this);
            addContentView(mGameRewardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Each result replaces what the overlay shows.
        mGameRewardView.showReward(endGameResp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before the posted presenter creation has run.
        if (mMusicPlayGamePresenter != null) {
            mMusicPlayGamePresenter.onDestroy();
            mMusicPlayGamePresenter = null;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastManager.getInstance().showSuccessToast(message);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastManager.getInstance().showErrorToast(message);
    }

    @Override
    public void onRefreshFailure() {

    }

    @Override
    public void onGameRewardDismiss() {
        // The view is dropped before finishing, so any later result would build a fresh overlay.
        mGameRewardView = null;
        finish();
    }

    private void showQuitGameDialog() {
        runOnUiThread(() -> {
            // Checked again inside the posted block, because it runs later than the call.
            if (mIsGameStarted) {
                // The dialog cannot be cancelled by touch or back, so its positive action is the
                // only way to close it, and that action calls finish().
                mGameDialogPlus2 = new GameDialogPlus2.Builder(MusiciGamePlayActivity.this)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setMessageTxt(getString(R.string.TxtQuitGameMessage))
                        .setPostiveBtnTxt(getString(R.string.TxtConfirmQuitGame))
                        .setDialogPlusActionListener(new DialogPlusActionListener() {
                            @Override
                            public void onAction() {
                                finish();
                            }
                        }).build();
                mGameDialogPlus2.show();
            }
        });
    }
}
