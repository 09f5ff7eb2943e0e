/*
 * Drives the stage screen: it holds the current district's name, happiness progress and target,
 * energy and gold, and pushes them to the StageView. The constructor loads the district profile
 * from cached data, subscribes to game events and, while the beginner guide is unfinished, listens
 * for guide state changes; onDestroy undoes both subscriptions. Requests to set the nickname,
 * initialise the game, start a game and fetch the student profile go through registered request
 * handlers, and their callbacks update cached account data and the view. A successful nickname
 * leads to initialGame, which refreshes the profile and then shows the guide step for the current
 * state.
 */
package com.caltenor.kaoji.module.stage;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.andengine.GameManager;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.OnNewbeeStateChangedListener;
import com.caltenor.kaoji.utils.GameBgmManager;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;
import com.orhanobut.logger.Logger;

import java.util.List;

public class StagePresenter extends SuperPresenter<StageView> {
    /**
     * District whose profile is shown; only the constructor and a district-change event set it.
     */
    private int mDistrictId;
    private String mDistrictName;
    /**
     * Current happiness, shown against mTotalProgress, the unlock target chosen in
     * initGameProfile.
     */
    private int mCurProgress;
    private int mTotalProgress;
    private int mEnergy;
    private int mGold;

    public StagePresenter(Context context, StageView baseView, int districtId, boolean isNewUser) {
        super(context, baseView);
        // mDistrictId must be set before initGameProfile, which searches the district list for it.
        mDistrictId = districtId;
        this.isNewUser = isNewUser;
        initGameProfile();
        // Registration lets onEventMainThread receive GameEvents until onDestroy unregisters this
        // presenter.
        EventManager.getInstance().register(this);
        checkGuideState();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Refreshes happiness, energy and gold from the server on every resume, cancelling a fetch
        // that is still running.
        requestStudentInfo();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the guide listener and drops its reference, then stops event delivery, so guide
        // and event callbacks stop calling into this presenter.
        destroyNewBeeModule();
        EventManager.getInstance().unregister(this);
    }

    /**
     * On success the student profile is fetched again and the guide step for the current state is
     * shown; a failure is only logged.
     */
    public void initialGame() {
        registerApiHandler(GameApiManager.getInstance().initialGame().setApiRequestCallback(new ApiRequestCallback<Concert.initialGameResp>() {
            @Override
            public void onSuccess(Concert.initialGameResp data) {
                Logger.d("初始化成功");
                requestStudentInfo();
                showNewBeeGuide();
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.d("初始化失败 " + message);
            }
        }).go());
    }

    /**
     * Handles only district changes: the new id is stored before initGameProfile recomputes name
     * and progress, then the view swaps its background. Other event types are ignored.
     */
    public void onEventMainThread(GameEvent event) {
        switch (event.mEventType) {
            case GAME_EVENT_TYPE_DISTRICT_CHANGED:
                mDistrictId = event.mDistrictId;
                initGameProfile();
                getView().changeGameBackend(event.mBackendResource);
                break;
            default:
                break;
        }
    }

    /**
     * New users get the nickname input when their cached nickname is null or empty, otherwise the
     * gift view; existing users go straight to the current guide step.
     */
    public void checkNick() {
        Logger.d("昵称 " + AccountManager.getInstance().getStudentInfo().nickName);
        if (isNewUser) {
            if (TextUtils.isEmpty(AccountManager.getInstance().getStudentInfo().nickName)) {
                getView().showInputNickNameView();
            } else {
                getView().showGiftSendedView();
            }
        } else {
            showNewBeeGuide();
        }
    }


    /**
     * Shows the loading view, asks the server to start a game with the chosen musicians, and on
     * success builds the game configuration from the response and the musicians' abilities.
     */
    public void startGame(int[] musicianIds) {
        showRefreshingView();
        registerApiHandler(GameApiManager.getInstance().startGame(musicianIds).setApiRequestCallback(new ApiRequestCallback<Concert.startGameResp>() {
            @Override
            public void onSuccess(Concert.startGameResp data) {
                hideAllRefreshingView();
                mStartGameResp = data;
                // Start and max audience are sums over every ability of every returned musician,
                // while velocity and growth start from the server values and are scaled by
                // percentages.
                int maxAudience = 0;
                int startAudience = 0;
                int velocity = data.velocity;
                int growth = data.growth;
                // Musicians with no entry in the ability map add nothing and scale nothing.
                for (int id : data.musicianId) {
                    Concert.Ability abilities[] = GameResourceDbHelper.getInstance().getMusicianAbilityMap().get(id);
                    if (abilities != null) {
                        // ability types: 1 start audience, 2 max audience, 3 velocity percent, 4 growth percent
                        for (Concert.Ability ability : abilities) {
                            switch (ability.type) {
                                case 1:
                                    startAudience += ability.value;
                                    break;
                                case 2:
                                    maxAudience += ability.value;
                                    break;
                                case 3:
                                    // The compound assignment truncates back to int: velocity 10
                                    // with value 150 becomes 15, and with value 33 becomes 3,
                                    // since 3.3 is truncated.
                                    velocity *= (ability.value / 100f);
                                    break;
                                case 4:
                                    growth *= (ability.value / 100f);
                                    break;
                            }
                        }
                    }
                }
                // Growth is passed as the add-audience period and velocity as buff progress; the
                // concert name comes from the last initGameProfile, and the duration is fixed at
                // 60.
                MusicGameConfigure gameConfigure = new MusicGameConfigure();
                gameConfigure.setSpiesResources(GameManager.getInstance().parseSpiesResource(data.spyId))
                        .setAudienceNumbers(maxAudience)
                        .setAddAudiencePeriod(growth)
                        .setStartAudienceNumbers(startAudience)
                        .setBuffProgress(velocity)
                        .setConcertName(mDistrictName)
                        .setMusicianResources(GameManager.getInstance().parseMusiciansResource(data.musicianId))
                        .setSoundEnable(GameBgmManager.getInstance().isBgmEnable())
                        .setGameDuration(60)
                        .setGameBgPicResourceName(GameManager.getInstance().parseGameBackendsResource(data.districtId));
                getView().onStarGame(gameConfigure);
            }

            @Override
            public void onFailure(int code, String message) {
                // Hides the loading view before showing the server's message.
                hideAllRefreshingView();
                showErrormessage(message);
            }
        }).go());
    }

    /**
     * Ignores curState; showNewBeeGuide reads the state from the guide manager again.
     */
    private OnNewbeeStateChangedListener mOnNewbeeStateChangedListener = new OnNewbeeStateChangedListener() {
        @Override
        public void onNewbeeState(int curState) {
            showNewBeeGuide();
        }
    };

    private void checkGuideState() {
        // The listener is added only while the guide is unfinished; destroyNewBeeModule removes it
        // either way.
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            NewBeeGuideManager.getInstance().addOnNewBeeStateChangedListener(mOnNewbeeStateChangedListener);
        }
    }

    private void destroyNewBeeModule() {
        NewBeeGuideManager.getInstance().removeOnNewBeeStateChangedListener(mOnNewbeeStateChangedListener);
        mOnNewbeeStateChangedListener = null;
    }

    /**
     * Maps the guide manager's current state to one guide on the view; a finished guide or a state
     * not listed shows nothing.
     */
    private void showNewBeeGuide() {
        if (!NewBeeGuideManager.getInstance().isNewBeeGuideFinished()) {
            int state = NewBeeGuideManager.getInstance().getNewBeeState();
            switch (state) {
                case NewBeeGuideManager.NEWBEE_STATE_GAME_ABOUT_TUJIAN:
                    getView().showTujianGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_GAME_BUTTON_JUMP:
                    getView().showGameBtnGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_GAME_ABOUT_HAPPINESS:
                    getView().showHappinessGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_STAGE_LOTTERY:
                    getView().showLotteryGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_GAME_ABOUT_MUSICIAN:
                    getView().showGameEndGuide();
                    break;
                case NewBeeGuideManager.NEWBEE_STATE_GAME_HIGHT_LIGHT_START_GAME_BUTTON:
                    getView().showEnlightGameBtn();
                    break;

            }
        }
    }

    /**
     * Handler of the latest nickname request, replaced on each setNickName call.
     */
    ApiRequestHandler mApiRequestHandler;

    /**
     * Name sent in the latest request; it is written to the saved profile only when that request
     * succeeds.
     */
    private String mSettedNickName;

    private ApiRequestCallback mApiRequestCallback = new ApiRequestCallback<User.UserSetNicknameResp>() {
        @Override
        public void onSuccess(User.UserSetNicknameResp data) {
            // Copies the sent name into the saved profile, re-enables cancelling of the processing
            // view and then continues to initialGame.
            Data.UserProfile userProfile = AccountManager.getInstance().getMyProfile();
            userProfile.nickname = mSettedNickName;
            AccountManager.getInstance().saveMyProfile(userProfile);
            hideAllRefreshingView();
            getView().onChangeNickSuccess();
            getView().setProcessingViewCancalAble(true);
            initialGame();
        }

        @Override
        public void onFailure(int code, String message) {
            // checkNick shows the input view again for a new user whose nickname is still empty.
            checkNick();
            hideAllRefreshingView();
            showErrormessage(message);
            getView().setProcessingViewCancalAble(true);
        }
    };

    public void setNickName(String nickName) {
        // Null or empty names send no request and change nothing on the view.
        if (!TextUtils.isEmpty(nickName)) {
            mSettedNickName = nickName;
            // The processing view cannot be cancelled until one of the callbacks turns it back on.
            getView().setProcessingViewCancalAble(false);
            showRefreshingView();
            // The previous request's handler is unregistered before the new one is created and
            // registered.
            unregisterApiHandler(mApiRequestHandler);
            mApiRequestHandler = UserApiManager.getInstance().setUserNickname(nickName).setApiRequestCallback(mApiRequestCallback).go();
            registerApiHandler(mApiRequestHandler);
        }
    }

    /**
     * Created on the first fetch and reused for every later one.
     */
    ApiRequestHandler mStudentApiHandler;

    private void requestStudentInfo() {
        if (mStudentApiHandler == null) {
            mStudentApiHandler = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiRequestCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp data) {
                    AccountManager.getInstance().saveStudentInfo(data.student);
                    // Only happiness is cached here; energy and gold go straight to the view, and
                    // the name and target come from the last initGameProfile.
                    mCurProgress = data.student.happiness;
                    getView().updateGameProfile(mDistrictName, mCurProgress, mTotalProgress, data.student.energy, data.student.gold);
                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
            registerApiHandler(mStudentApiHandler);
        } else {
            // A fetch still in flight is cancelled so the same handler can be started again below.
            mStudentApiHandler.cancel();
        }
        mStudentApiHandler.go();
    }

    /**
     * Reads the district name and unlock target from the cached district list, and happiness,
     * energy and gold from the cached student info, then updates the view.
     */
    private void initGameProfile() {
        Concert.DistrictInfo districtInfo = null;
        GameResourceDbHelper.getInstance().getActiviedDistrictId();
        for (Concert.DistrictInfo info : GameResourceDbHelper.getInstance().getDistrictResources()) {
            if (info.id == mDistrictId) {
                districtInfo = info;
                break;
            }
        }
        // Index just after the matched district, or -1 when no district matches.
        int nextIndex = -1;

        List<Concert.DistrictInfo> districtInfos = GameResourceDbHelper.getInstance().getDistrictResources();
        for (int i = 0; i < districtInfos.size(); i++) {
            Concert.DistrictInfo info = districtInfos.get(i);
            if (info.id == mDistrictId) {
                nextIndex = i + 1;
                break;
            }
        }
        mGold = AccountManager.getInstance().getStudentInfo().gold;
        mEnergy = AccountManager.getInstance().getStudentInfo().energy;
        // districtInfo stays null when no district in the list matches the id. In that case nothing
        // is pushed to the view.
        if (districtInfo != null) {
            mDistrictName = districtInfo.districtName;
            mCurProgress = AccountManager.getInstance().getStudentInfo().happiness;
            // The target is the next district's unlock happiness, or the current one's when it is
            // last. With districts [id 3, id 5] and mDistrictId 3, nextIndex is 1 and id 5's value
            // is used; with mDistrictId 5, nextIndex is 2, equal to the size, so id 5's own value
            // is used.
            if (nextIndex != -1 && nextIndex < districtInfos.size()) {
                districtInfo = districtInfos.get(nextIndex);
                mTotalProgress = districtInfo.unlockHappyniess;
            } else {
                mTotalProgress = districtInfo.unlockHappyniess;
            }
            getView().updateGameProfile(mDistrictName, mCurProgress, mTotalProgress, mEnergy, mGold);
        }
    }


    private Concert.startGameResp mStartGameResp;
    /**
     * Set in the constructor; chooses the nickname path in checkNick.
     */
    private boolean isNewUser;
}
