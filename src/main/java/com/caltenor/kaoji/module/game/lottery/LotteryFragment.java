/*
 * Drives the lottery machine screen: a tap disables the button, plays the spinning animation and
 * asks the presenter for a roulette draw 800 ms later. The presenter answers through
 * onLotterySuccess or onLotteryFailure. On success the drawn musician id is matched against local
 * musician resources on a computation thread and the activated-musician list gets its count
 * updated. The main thread then plays the result animation and, after ANIMATE_DURATION, opens the
 * handbook card and requests a new announcement. Account gold and energy feed the counters and
 * decide whether the button stays enabled, and the start guide and result-description dialog are
 * each built at most once per fragment.
 */
package com.caltenor.kaoji.module.game.lottery;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.utils.DisplayUtils;
import com.caltenor.base.views.dialog.CommonDialog;
import com.caltenor.db.bean.ActiviedMusicianId;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.handbook.click.HandBookBoxHandler;
import com.caltenor.kaoji.module.game.handbook.click.HandBookMusicianClickHandler;
import com.caltenor.kaoji.module.game.lottery.announce.AnnounceActivity;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.game.stage.StageResultGuide;
import com.caltenor.kaoji.utils.anim.AnimationCreator;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.MessageNano;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LotteryFragment extends TBaseFragment<LotteryPresenter> implements LotteryView {
    @BindView(R.id.backBtn)
    ImageView mBackBtn;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.lotteryTitle)
    ImageView mLotteryTitle;
    @BindView(R.id.lotteryBtn)
    TextView mLotteryBtn;
    @BindView(R.id.lotteryImg)
    ImageView mLotteryImg;
    @BindView(R.id.self)
    ImageView mSelf;
    @BindView(R.id.lotterAnnounce)
    TextView mLotterAnnounce;
    @BindView(R.id.lotteryBtnLayout)
    FrameLayout mLotteryBtnLayout;
    @BindView(R.id.noMoneyHint)
    TextView mNoMoneyHint;
    @BindView(R.id.startGuideHolo)
    ImageView mStartGuideHolo;
    @BindView(R.id.startGuideHint)
    ImageView mStartGuideHint;
    @BindView(R.id.blackBg)
    ImageView mBlackBg;
    @BindView(R.id.lotteryMainBtnLayout)
    FrameLayout mLotteryMainBtnLayout;
    @BindView(R.id.announceBlackBg)
    View mAnnounceBlackBg;
    @BindDimen(R.dimen.px_50)
    int px50;
    /**
     * Static, so the spin and result animations are loaded once and shared by every instance of
     * this fragment; they are stopped in onDestroy because they outlive it.
     */
    private static AnimationDrawable mAnimationDrawable;
    private static AnimationDrawable mLotteryResultDrawable;


    /**
     * Kept in step with the lottery button's enabled state: false while a draw is running or when
     * gold is below the minimum.
     */
    private boolean canPressed;
    /**
     * Holds the id from onLotterySuccess until showLotteryResult looks it up on the background
     * thread.
     */
    private int mLotteryMusicianId;

    /**
     * Reused by updateGoldAndEnergy for both counters; it is cleared with setLength(0) before each
     * value.
     */
    private StringBuilder mStringBuilder = new StringBuilder();

    /**
     * Delay in milliseconds between starting the result animation and resetting the machine image
     * and opening the handbook card.
     */
    private static final int ANIMATE_DURATION = 400;

    /**
     * Bound to the looper of the thread that builds the fragment; it runs the delayed roulette
     * start and the delayed result reveal, and onDestroy clears both.
     */
    private Handler mHandler = new Handler();

    private Concert.MusicianInfo mMusicianInfo;
    private HandBookMusicianClickHandler mBookMusicianClickHandler;

    /**
     * Non-null once the start guide has been shown; showHowToStartView uses it as a build-once
     * guard and hideHowToLotteryGuide only hides the guide while it is still running.
     */
    private Animator mHoloAnimtor;

    private Subscription mLotterySubscription;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The drawables must exist before any tap, since startLottery and stopLottery use them
        // without a null check.
        initResource();
        checkGuidePos();

        // Showing the handbook box notifies the presenter; hiding it removes the dim overlays that
        // the guide or result dialog may have put up.
        mBookMusicianClickHandler = new HandBookMusicianClickHandler(getContext(), new HandBookBoxHandler.OnHandBookBoxShowStateChangedLisntener() {
            @Override
            public void onBoxShow(HandBookBoxHandler bookBoxHandler) {
                mPresenter.onHandbookShow();
            }

            @Override
            public void onBoxHide(HandBookBoxHandler bookBoxHandler) {
                hideView(mBlackBg);
                hideView(mAnnounceBlackBg);
            }
        });
        mLotteryBtnLayout.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                CommonSoundEffecUtils.playGameCommonClickSoundEffect();
                startLottery();
            }
        });
        mLotterAnnounce.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                CommonSoundEffecUtils.playGameCommonClickSoundEffect();
                // Opens the announcement screen with the presenter's last announce response, which
                // initPresenter starts requesting.
                AnnounceActivity.enter(mPresenter.getAnnounceResp());
            }
        });
        updateGoldAndEnergy(AccountManager.getInstance().getStudentInfo().gold, AccountManager.getInstance().getStudentInfo().energy);
        // The button label shows the minimum gold a draw costs, the same threshold
        // checkLotteryEnableState compares against.
        mLotteryBtn.setText(String.valueOf(GameResourceDbHelper.getInstance().getGameEnv().getMinGold()));
        checkLotteryEnableState();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LotteryPresenter(getContext(), this);
        mPresenter.requestAnnounce();
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_lottry;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler drops a pending roulette start or result reveal that would
        // otherwise touch released views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // A draw whose lookup is still in flight is unsubscribed so its result callback does not
        // run on a destroyed fragment.
        if (mLotterySubscription != null) {
            mLotterySubscription.unsubscribe();
        }
        mAnimationDrawable.stop();
        mLotteryResultDrawable.stop();
    }

    @OnClick(R.id.backBtn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                CommonSoundEffecUtils.playGameBackBtnSoundEffect();
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onLotterySuccess(int musicianId) {
        mLotteryMusicianId = musicianId;
        showLotteryResult();
    }

    @Override
    public void onLotteryFailure() {
        stopLottery();
    }

    @Override
    public void onUpdateLotteryAnnounce(Concert.AnnounceInfo announceInfo) {
        GameValueUtils.showAnnounceDesc(mLotterAnnounce, announceInfo);
    }

    @Override
    public void onUpdateGoldAndEnergy(int gold, int energy) {
        updateGoldAndEnergy(gold, energy);
    }

    @Override
    public void showHowToStartView() {
        // Built only on the first call, so repeated guide requests do not restart the holo
        // animation or resize the overlay again.
        if (mHoloAnimtor == null) {
            mHoloAnimtor = AnimationCreator.createAlphaAnim(mStartGuideHolo);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBlackBg.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(getContext());
            // The dim overlay is screen width by 1.2 times screen height; a 1920-pixel-tall screen
            // gives a height of 2304.
            params.height = (int) (DisplayUtils.getScreenHeight(getContext()) * 1.2F);
            mBlackBg.setLayoutParams(params);

            showView(mBlackBg);
            showView(mAnnounceBlackBg);
            showView(mStartGuideHolo);
            showView(mStartGuideHint);
            mHoloAnimtor.start();
        }
    }

    @Override
    public void showResultDescView() {
        // Shown at most once per fragment; the guide view fills the whole display in a dialog that
        // neither the back key nor an outside touch can close.
        if (mStageResultGuide == null) {
            mStageResultGuide = new StageResultGuide(getContext());
            showView(mBlackBg);
            showView(mAnnounceBlackBg);
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Display display = getActivity().getWindowManager().  getDefaultDisplay();
            int w = display.getWidth();
            int h = display.getHeight();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, h);
            dialog.setContentView(mStageResultGuide, layoutParams);
            mStageResultGuide.mDialog = dialog;
            dialog.show();
        }
    }

    private void stopLottery() {
        mAnimationDrawable.stop();
        mLotteryResultDrawable.stop();
        // Re-enables first and then lets checkLotteryEnableState disable again, so a player who
        // can no longer afford a draw ends with the button off and the hint shown.
        canPressed = true;
        mLotteryBtnLayout.setEnabled(canPressed);
        checkLotteryEnableState();
    }

    private void startLottery() {
        // Tapping during the start guide ends it and records the beginner-guide progress before
        // the draw begins.
        hideHowToLotteryGuide();
        canPressed = false;
        // Disabling the button at once stops a second tap from starting another draw while this
        // one is running.
        mLotteryBtnLayout.setEnabled(canPressed);
        mLotteryImg.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
        // The presenter request is delayed 800 ms so the spin animation plays before the result
        // can arrive.
        mHandler.postDelayed(() -> mPresenter.startRoulette(), 800);
    }

    private void showLotteryResult() {
        mLotterySubscription = Observable.create(new Observable.OnSubscribe<Concert.MusicianInfo>() {
            @Override
            public void call(Subscriber<? super Concert.MusicianInfo> subscriber) {
                Concert.MusicianInfo localMusician = null;
                // A linear scan for the drawn id; when no local musician matches, the subscriber
                // gets an IllegalArgumentException and the error branch resets the machine.
                for (Concert.MusicianInfo musicianInfo : GameResourceDbHelper.getInstance().getMusicianResources()) {
                    if (musicianInfo.id == mLotteryMusicianId) {
                        localMusician = musicianInfo;
                        break;
                    }
                }
                if (localMusician != null) {
                    // This object carrying only the drawn id is the probe for indexOf, and it
                    // becomes the new list entry when no match exists.
                    ActiviedMusicianId activiedMusicianId = new ActiviedMusicianId();
                    activiedMusicianId.setActivedId(localMusician.id);
                    int index = GameResourceDbHelper.getInstance().getActiviedMusicianIds().indexOf(activiedMusicianId);
                    if (index != -1) {
                        ActiviedMusicianId tempActiviedMusicianId = GameResourceDbHelper.getInstance().getActiviedMusicianIds().get(index);
                        Concert.UserMunsic munsic = tempActiviedMusicianId.getUserMunsic();
                        // For an owned musician the count is raised, and the serialised bytes are
                        // rewritten into origin so they agree with the in-memory message.
                        munsic.num++;
                        tempActiviedMusicianId.setUserMunsic(munsic);
                        tempActiviedMusicianId.setOrigin(MessageNano.toByteArray(munsic));
                        GameResourceDbHelper.getInstance().getActiviedMusicianIds().set(index, tempActiviedMusicianId);
                    } else {
                        Concert.UserMunsic munsic = new Concert.UserMunsic();
                        munsic.musicianId = localMusician.id;
                        // A new proto message starts its count at 0, so a first draw stores 1.
                        munsic.num++;
                        activiedMusicianId.setOrigin(MessageNano.toByteArray(munsic));
                        GameResourceDbHelper.getInstance().getActiviedMusicianIds().add(activiedMusicianId);
                    }
                    subscriber.onNext(localMusician);
                } else {
                    subscriber.onError(new IllegalArgumentException());
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(musicianInfo -> {
            mMusicianInfo = musicianInfo;
            // Marks the musician as unlocked on the resource object so the handbook card opened
            // below shows it as owned.
            mMusicianInfo.isUnlocked = true;
            mLotteryImg.setImageDrawable(mLotteryResultDrawable);
            mLotteryResultDrawable.start();
            // After ANIMATE_DURATION the machine returns to its idle picture, the card opens, the
            // button state is restored and a fresh announcement is requested.
            mHandler.postDelayed(() -> {
                mLotteryImg.setImageResource(R.drawable.pic_machine01);
                mBookMusicianClickHandler.onHandBookClicked(mMusicianInfo);
                CommonSoundEffecUtils.playGameLotterySoundEffect();
                stopLottery();
                //请求主持人
                mPresenter.requestAnnounce();
            }, ANIMATE_DURATION);
        }, throwable -> {
            // An unknown id ends the draw without opening a card and puts back the idle machine
            // image.
            stopLottery();
            mLotteryImg.setImageResource(R.drawable.pic_machine01);
        });
    }

    private void updateGoldAndEnergy(int gold, int energy) {
        mStringBuilder.setLength(0);
        // Values above 10000 are shown through the Txt10Thuans format as a fraction of 10000: an
        // energy of 25000 passes 2.5, while exactly 10000 is shown raw.
        if (energy > 10000) {
            mStringBuilder.append(getContext().getString(R.string.Txt10Thuans, (float) energy / 10000));
        } else {
            mStringBuilder.append(energy);
        }
        mEarnedEnerge.setText(mStringBuilder.toString());

        mStringBuilder.setLength(0);
        if (gold > 10000) {
            mStringBuilder.append(getContext().getString(R.string.Txt10Thuans, (float) gold / 10000));
        } else {
            mStringBuilder.append(gold);
        }
        mEarnedCoins.setText(mStringBuilder.toString());
    }

    private void checkLotteryEnableState() {
        // This check can only disable: with gold 80 and a minimum of 100 the button turns off and
        // the no-money hint appears, and nothing here hides the hint again.
        if (AccountManager.getInstance().getStudentInfo().gold < GameResourceDbHelper.getInstance().getGameEnv().getMinGold()) {
            mLotteryBtnLayout.setEnabled(false);
            canPressed = false;
            showView(mNoMoneyHint);
        }
    }

    private StageResultGuide mStageResultGuide;

    private void hideHowToLotteryGuide() {
        // Only acts while the guide animation runs, so the beginner-guide state is updated once
        // and not on every later draw.
        if (mHoloAnimtor != null && mHoloAnimtor.isRunning()) {
            NewBeeGuideManager.getInstance().updateNewBeeState();
            mHoloAnimtor.cancel();
            hideView(mStartGuideHint);
            hideView(mStartGuideHolo);
            hideView(mBlackBg);
            hideView(mAnnounceBlackBg);
        }
    }

    private Drawable getDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Bounds are set to the intrinsic size so the drawable has a definite size when first
        // drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    private void initResource() {
        //资源
        if (mAnimationDrawable == null)
            mAnimationDrawable = (AnimationDrawable) getDrawable(R.drawable.lottery_anim);
        if (mLotteryResultDrawable == null) {
            mLotteryResultDrawable = (AnimationDrawable) getDrawable(R.drawable.lottery_result_anim);
        }
    }

    /**
     * Y and height are zero until the first layout pass, so the position is computed then, once,
     * and the listener removes itself. Example: button Y 900, hint height 200 and px50 50 give
     * topMargin 750, so the hint overlaps the button by px50.
     */
    private void checkGuidePos(){
        mLotteryMainBtnLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLotteryMainBtnLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int y = (int) (mLotteryMainBtnLayout.getY() - mStartGuideHint.getHeight()) + px50;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mStartGuideHint.getLayoutParams();
                params.topMargin = y;
                mStartGuideHint.setLayoutParams(params);
            }
        });
    }
}
