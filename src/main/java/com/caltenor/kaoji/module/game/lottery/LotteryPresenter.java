/*
 * Drives the lottery screen by fetching the roulette announcement, running a roulette draw and
 * reloading the student's gold and energy, and pushes each result to the LotteryView. Each request
 * handler is built on first use, registered with the presenter base, and started again with go()
 * on later calls. After an announcement arrives or a draw succeeds, the presenter checks the
 * beginner guide again. onHandbookShow handles the guide's result-description step. Either guide
 * prompt appears only while the guide is unfinished and at its matching state. The student profile
 * is requested on every resume and after each successful draw.
 */
package com.caltenor.kaoji.module.game.lottery;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.OnNewbeeStateChangedListener;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Student;

public class LotteryPresenter extends SuperPresenter<LotteryView> {
    private ApiRequestHandler mStudentApiHandler;//更新学生能量和金币信息
    private ApiRequestHandler mLotteryAnnounceApiHandler;
    private ApiRequestHandler mLotteryApiHandler;
    /**
     * Last announcement received; it stays null until requestAnnounce succeeds, so getAnnounceResp
     * can return null.
     */
    private Concert.announceResp mAnnounceResp;

    /**
     * Calls the how-to guide check again on any guide state change, whatever the new state is;
     * onDestroy sets this field to null.
     */
    private OnNewbeeStateChangedListener mOnNewbeeStateChangedListener = new OnNewbeeStateChangedListener() {
        @Override
        public void onNewbeeState(int curState) {
            showNewBeeGuide();
        }
    };

    public LotteryPresenter(Context context, LotteryView view) {
        super(context, view);
        checkGuideState();
        // Shows the how-to prompt at once if the guide is already at the lottery how-to step when
        // the presenter is built.
        showNewBeeGuide();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Balances are fetched again each time the screen resumes, not only once on creation.
        requestStudentInfo();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyNewBeeModule();
    }

    public void onHandbookShow() {
        showLotteryResultGuide();
    }

    public Concert.announceResp getAnnounceResp() {
        return mAnnounceResp;
    }

    public void requestAnnounce() {
        // The handler and its callback are made once; later calls start the same handler again.
        if (mLotteryAnnounceApiHandler == null) {
            mLotteryAnnounceApiHandler = GameApiManager.getInstance().
                    fetchRoulettes().
                    setApiRequestCallback(new ApiRequestCallback<Concert.announceResp>() {
                        @Override
                        public void onSuccess(Concert.announceResp data) {
                            mAnnounceResp = data;
                            // Only the first announcement entry goes to the view; an empty info
                            // array leaves the view as it was.
                            if (mAnnounceResp.info.length > 0)
                                getView().onUpdateLotteryAnnounce(mAnnounceResp.info[0]);
                            // The guide check runs even when info was empty.
                            showNewBeeGuide();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
            registerApiHandler(mLotteryAnnounceApiHandler);
        }
        mLotteryAnnounceApiHandler.go();
    }

    public void startRoulette() {
        if (mLotteryApiHandler == null) {
            mLotteryApiHandler = GameApiManager.getInstance().
                    startRoulette().
                    setApiRequestCallback(new ApiRequestCallback<Concert.doRouletteResp>() {
                        @Override
                        public void onSuccess(Concert.doRouletteResp data) {
                            // The view gets the musician id from the draw response; balances are
                            // then fetched again and the guide state is checked.
                            getView().onLotterySuccess(data.musicianId);
                            requestStudentInfo();
                            showNewBeeGuide();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // On failure, refreshing views are hidden and the server's message is
                            // shown before the view is told the draw failed.
                            hideAllRefreshingView();
                            showErrormessage(errorMsg);
                            getView().onLotteryFailure();
                        }
                    });
            registerApiHandler(mLotteryApiHandler);
        }
        mLotteryApiHandler.go();
    }

    private void requestStudentInfo() {
        // On the first call the handler is built and registered; on later calls cancel() is called
        // on the existing handler before go() starts it again.
        if (mStudentApiHandler == null) {
            mStudentApiHandler = StudentApiManager.getInstance().
                    fetchProfile().
                    setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
                        @Override
                        public void onSuccess(Student.FetchProfileResp data) {
                            // The profile is stored in AccountManager before the view is updated,
                            // so the stored student matches the gold and energy shown.
                            AccountManager.getInstance().saveStudentInfo(data.student);
                            getView().onUpdateGoldAndEnergy(data.student.gold, data.student.energy);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
            registerApiHandler(mStudentApiHandler);
        } else {
            mStudentApiHandler.cancel();
        }
        mStudentApiHandler.go();
    }


    private void checkGuideState() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
        }
    }

    private void destroyNewBeeModule() {
        mOnNewbeeStateChangedListener = null;
    }

    /**
     * Only NEWBEE_STATE_LOTTERY_HOW_TO shows anything; every other state, or a finished guide,
     * does nothing.
     */
    private void showNewBeeGuide() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            int state = NewBeeGuideManager.getInstance().getNewBeeState();
            switch (state) {
                case NewBeeGuideManager.NEWBEE_STATE_LOTTERY_HOW_TO:
                    //显示如何游戏提示view
                    getView().showHowToStartView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called from onHandbookShow; only NEWBEE_STATE_LOTTERY_SHOW_RESULT shows the
     * result-description view.
     */
    private void showLotteryResultGuide() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            int state = NewBeeGuideManager.getInstance().getNewBeeState();
            switch (state) {
                case NewBeeGuideManager.NEWBEE_STATE_LOTTERY_SHOW_RESULT:
                    //显示抽奖说明view
                    getView().showResultDescView();
                    break;
                default:
                    break;
            }
        }
    }
}
