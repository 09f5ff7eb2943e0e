/*
 * Runs the home screen as a fragment with two pages in a ViewPager: horizontally paged daily task
 * cards, and an advance/stage task view. The title view and page swipes keep the selected section
 * in step in both directions. HomeMainPresenter2 pushes data back through the view callbacks, and
 * card, menu and button clicks are forwarded to it or open other activities. Each resume restarts
 * the card animation, fetches game resources and refreshes the unread-message alert. A reward
 * overlay and a lazily built menu are added on top of the host activity's content.
 */
package com.caltenor.kaoji.module.main.home3;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.main.ExamMainActivity;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.guide.homework.HomeWorkGuideView;
import com.caltenor.kaoji.module.homework.all.AllHomeWorkActivity;
import com.caltenor.kaoji.module.main.HomeTitleView;
import com.caltenor.kaoji.module.main.MenuStubView;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskView;
import com.caltenor.kaoji.module.main.daily.DailyTaskAdapter2;
import com.caltenor.kaoji.module.main.daily.OnTodayTaskCardActionListener;
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.kaoji.ui.views.RewardView;
import com.caltenor.kaoji.utils.anim.AnimationCreator;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment3 extends TBaseFragment<HomeMainPresenter2> implements HomeTitleView.SectionChangedListener, HomeMainView3, OnTodayTaskCardActionListener, AdvanceTaskAdapter.OnAdvanceTaskCardClickListener {

    /**
     * Inflated once from daily_task_view and served by HomeAdapter as page 0 of mViewPager, so it
     * must exist before the adapter is set.
     */
    private RecyclerViewPager mCardViewPager;
    private DailyTaskAdapter2 mCardAdapter;

    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;

    @BindDimen(R.dimen.px_30)
    int px30;

    @BindDimen(R.dimen.px_110)
    int px110;

    /**
     * initCardView must run before initViewPager, because HomeAdapter hands out mCardViewPager for
     * page 0. The EventManager registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        mHomeTitle.mSectionChangedListener = this;
        mRewardView = new RewardView(getContext());
        // The reward overlay covers the whole activity and stays hidden until showRewardView calls
        // showReward on it.
        getActivity().addContentView(mRewardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRewardView.setVisibility(View.GONE);
        EventManager.getInstance().register(this);
        initCardView();
        initViewPager();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeMainPresenter2(getContext(), this);
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_home2;
    }


    @Override
    public void onSectionChanged(boolean isDaily) {
        invokeSectionChanged(isDaily);
    }

    ///////////////////////////////////////////Update View///////////////////////////////////////////////

    @Override
    public void onUpdatePunchColocCount(int punchClockCount) {
        mHomeTitle.updatePunchColoc(punchClockCount);
    }

    /**
     * The shake animator on mRecordBtn; destroyAnimator ends it before a replacement is started
     * and again in onPause.
     */
    private Animator mNewCommentedAlertAnim;

    /**
     * The adapter gets the new task list and musician first. The old shake is then ended before
     * deciding whether to start a new one, so repeated updates never leave two shakes running on
     * mRecordBtn.
     */
    @Override
    public void onUpdateDailyTasks(List<Data.MyTask> list, String musicianName, String musicianImg, int musicianId) {
        mCardAdapter.setDataList(list);
        mCardAdapter.setTodayMusician(musicianId, musicianName, musicianImg);
        destroyAnimator(mNewCommentedAlertAnim);
        if (mPresenter.hasNewCommentedTask()) {
            showView(mNewCommentedIndicator);
            mNewCommentedAlertAnim = AnimationCreator.shakeAnim(mRecordBtn);
            mNewCommentedAlertAnim.start();
        } else {
            hideView(mNewCommentedIndicator);
        }
    }

    @Override
    public void onUpdateDailyTasksFail() {
        //TODO 未能获取到every day 数据
    }

    /**
     * Stays null until HomeAdapter first builds page 1, so stage tasks that arrive earlier are
     * dropped by the null check below.
     */
    private AdvanceTaskView mAdvanceTaskView;

    @Override
    public void onUpdateStageTasks(List<Data.SystemTaskInfo> list) {
        if (mAdvanceTaskView != null) {
            mAdvanceTaskView.updateStageTasks(list);
        }
    }

    /**
     * Non-null only while the game guide button is shown and its shake is running; the map button
     * click ends it and sets it back to null.
     */
    private Animator mGameBtnAnimator;

    /**
     * Runs on every resume, so a game resource fetch is attempted each time the fragment comes
     * back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCardAdapter.showFreeAnim(true);
        checkGameResource();
        updateUnreadMessageCount();
    }

    /**
     * Stops the card animation and the record-button shake; mGameBtnAnimator is left running.
     */
    @Override
    public void onPause() {
        super.onPause();
        mCardAdapter.showFreeAnim(false);
        destroyAnimator(mNewCommentedAlertAnim);
    }

    @Override
    public int getCurrentViewType() {
        return 0;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void updateTodayCardView(int index, Data.TodayTaskInfo taskInfo) {

    }

    @Override
    public void updateTodayCardView(int taskId) {

    }

    @Override
    public void updateCoinEnergy(int coin, int energy) {
        mHomeTitle.updateCoinEnergy(coin, energy);
    }

    @Override
    public void updateHappiness(String happiness) {
        mHomeTitle.updateHappiness(happiness);
    }

    @Override
    public void updateStageTaskFinishState(boolean hasFinishedTask) {
        mHomeTitle.updateStageTaskFinishState(hasFinishedTask);
    }

    @Override
    public void gotoDailyTask() {
        mHomeTitle.toDaily();
    }

    @Override
    public void showRewardView(Task.CompleteStageTaskResp completeStageTaskResp) {
        mRewardView.showReward(completeStageTaskResp);
    }

    @Override
    public void updateCanFinishedAdvanceTaskList(List<Integer> list) {
        mCardAdapter.setCanFinishedTaskIds(list);
    }


    private HomeWorkGuideView mHomeGuideView;

    /**
     * Builds the homework guide at most once per fragment instance, placed at mRecordBtn's x/y,
     * which are measured relative to its parent.
     */
    @Override
    public void showHomeWorkGuide() {
        if (mHomeGuideView == null) {
            mHomeGuideView = new HomeWorkGuideView(getContext(), mPresenter);
            mHomeGuideView.attach(getActivity(), mRecordBtn.getX(), mRecordBtn.getY());
        }
    }

    /**
     * The visibility check stops a second call from starting another shake on mMapBtn while the
     * guide button is already shown.
     */
    @Override
    public void showHomeGameGuide() {
        if (mGameGuideBtn.getVisibility() != View.VISIBLE) {
            showView(mGameGuideBtn);
            mGameBtnAnimator = AnimationCreator.shakeAnim(mMapBtn);
            mGameBtnAnimator.start();
        }
    }

    /**
     * Results are passed on to the presenter, which matches them by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.parseActivityResult(requestCode, resultCode, data);
    }


    /**
     * Every bound button plays the click sound; storeBtn has no case below, so the sound is all it
     * produces.
     */
    @OnClick({R.id.recordBtn, R.id.menuBtn, R.id.storeBtn, R.id.mapBtn})
    public void onClick(View view) {
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        switch (view.getId()) {
            case R.id.recordBtn:
                AllHomeWorkActivity.enter(mPresenter.getCommentedTasks());
                break;

            case R.id.menuBtn:
                showMenu();
                break;

            // StageActivity opens on every tap. The new-user guide state is updated and the shake
            // torn down only while the guide animation is active, which is what the null check
            // tests.
            case R.id.mapBtn:
                StageActivity.enter();
                if (mGameBtnAnimator != null) {
                    NewBeeGuideManager.getInstance().updateNewBeeState();
                    hideView(mGameGuideBtn);
                    mGameBtnAnimator.removeAllListeners();
                    mGameBtnAnimator.end();
                    mGameBtnAnimator = null;
                }
                break;
        }
    }


    /**
     * One listener shared by the four menu buttons; 500 is passed to AfdlViewClickListener's
     * constructor. The menu is hidden before any target is opened.
     */
    private AfdlViewClickListener mMenuItemClickListener = new AfdlViewClickListener(500) {
        @Override
        public void onFired(View v) {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            mMenuStubView.hideView();
            switch (v.getId()) {
                case R.id.settingBtn:
                    startActivity(new Intent(HomeMainFragment3.this.getActivity(), SettingActivity.class));
                    break;

                case R.id.examBtn:
                    ExamMainActivity.enter();
                    break;

                case R.id.bindBtn:
                    AccountManager.getInstance().toTeacherInfo();
                    break;

                case R.id.bookBtn:
                    AllHomeWorkActivity.enter2All(mPresenter.getCommentedTasks());
                    break;
            }
        }
    };

    @Override
    public void onAdvanceCardClicked(Data.SystemTaskInfo taskInfo) {
        mPresenter.onAdvanceTaskClicked(taskInfo);
    }

    @Override
    public void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo taskInfo) {
        mPresenter.onAdvanceTaskActionBtnCliced(taskInfo);
    }

    /**
     * Balances the register in initFragment so the event bus stops calling onEventMainThread after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRewardView != null) {
            mRewardView.destory();
        }
        EventManager.getInstance().unregister(this);
    }


    /**
     * Delivered through EventManager while registered. It turns the alert on without reading the
     * unread count.
     */
    public void onEventMainThread(NoticeMessageEvent event) {
        updateMessageState(true);
    }

    /**
     * The menu button's selected state always changes; the menu's own alert changes only once
     * showMenu has built mMenuStubView.
     */
    private void updateMessageState(boolean hasNewMessage) {
        mMenuBtn.setSelected(hasNewMessage);
        if (mMenuStubView != null) {
            mMenuStubView.updateMessageAlert(hasNewMessage);
        }
    }

    /**
     * The state is reset to false first and then raised only for a positive count, so a count of 0
     * clears the alert and a count of 3 leaves it on.
     */
    private void updateUnreadMessageCount() {
        updateMessageState(false);
        int unReadMessageCount = PushMessageManager.getInstance().getUnReadSume();
        if (unReadMessageCount > 0) {
            updateMessageState(true);
        }
    }


    /**
     * An existing pager is reused, but a new adapter is always created. It is seeded with an empty
     * list so it has data before the presenter delivers tasks.
     */
    private void initCardView() {
        if (mCardViewPager == null) {
            mCardViewPager = (RecyclerViewPager) View.inflate(getContext(), R.layout.daily_task_view, null);
        }
        mCardAdapter = new DailyTaskAdapter2(getContext(), this);
        List<Data.MyTask> da = new ArrayList<>();
        mCardAdapter.setDataList(da);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardViewPager.setLayoutManager(layout);
        mCardViewPager.setAdapter(mCardAdapter);
        mCardViewPager.setHasFixedSize(true);
        mCardViewPager.setLongClickable(true);
        // Scales each visible card between 0.9 and 1 by how far its left edge is from the centered
        // slot at padding, giving the focused card full size and its neighbours a smaller one.
        mCardViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = mCardViewPager.getChildCount();
                if (childCount == 0) {
                    return;
                }
                // Nothing is scaled when no child is attached. The first child's width is taken as the
                // card width, and padding is the gap on each side of a centered card. For example,
                // pager 1080 and card 800 give padding 140.
                int width = mCardViewPager.getChildAt(0).getWidth();
                int padding = (mCardViewPager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //往左 从 padding 到 padding-v.getWidth() 即 v.getLeft() 的值 最终达到 0,
                    // 0-0.1 。
                    float rate = 0;
                    // Left branch, with padding 140 and card 800: left 140 gives rate 0 and scale
                    // 1; left -260 gives rate 400/800 = 0.5 and scale 0.95; left -700 is below
                    // -660, so rate is 1 and scale 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth()-padding 。
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            // Right branch, with pager 1080 and padding 140, the limit is 940:
                            // left 540 gives rate 400/800 = 0.5 and scale 0.95; left 940 or more
                            // keeps rate 0 and scale 0.9.
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });
        // The page-change listener only writes old and new positions to the debug log.
        mCardViewPager.addOnPageChangedListener((oldPosition, newPosition) -> {
            Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
        });
        // onScrolled fires only on scroll, so this sets the side cards' 0.9 scale after layout.
        // With fewer than three children the single neighbour is child 1 at position 0 and child 0
        // otherwise; with three or more, children 0 and 2 flank the center.
        mCardViewPager.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mCardViewPager.getChildCount() < 3) {
                if (mCardViewPager.getChildAt(1) != null) {
                    if (mCardViewPager.getCurrentPosition() == 0) {
                        View v1 = mCardViewPager.getChildAt(1);
                        v1.setScaleY(0.9f);
                        v1.setScaleX(0.9f);
                    } else {
                        View v1 = mCardViewPager.getChildAt(0);
                        v1.setScaleY(0.9f);
                        v1.setScaleX(0.9f);
                    }
                }
            } else {
                if (mCardViewPager.getChildAt(0) != null) {
                    View v0 = mCardViewPager.getChildAt(0);
                    v0.setScaleY(0.9f);
                    v0.setScaleX(0.9f);
                }
                if (mCardViewPager.getChildAt(2) != null) {
                    View v2 = mCardViewPager.getChildAt(2);
                    v2.setScaleY(0.9f);
                    v2.setScaleX(0.9f);
                }
            }
        });
    }

    @Override
    public void onCardClicked(Data.MyTask myTask) {
        mPresenter.onDailyTaskClicked(myTask);
    }

    /**
     * Built on the first showMenu call; null until then.
     */
    private MenuStubView mMenuStubView;

    /**
     * Page index 0 is the daily cards and 1 is the advance tasks. Stage tasks are requested only
     * when the advance list is empty, so an already filled list is not fetched again on every
     * switch.
     */
    private void invokeSectionChanged(boolean isDaily) {
        if (isDaily) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
            if (mAdvanceTaskView.getAdvanceTaskList().getCount() == 0) {
                //无可完成的任务到阶段了
                mPresenter.requestStageTasks();
            }
        }
    }

    /**
     * The menu is inflated and attached to the activity only on first use; every later call only
     * refreshes the unread alert and shows it again.
     */
    private void showMenu() {
        if (mMenuStubView == null) {
            View view = View.inflate(getContext(), R.layout.home_menu_view, null);
            mMenuStubView = new MenuStubView(view);
            mMenuStubView.mSettingBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mBookBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mExamBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mBindBtn.setOnClickListener(mMenuItemClickListener);
            getActivity().addContentView(mMenuStubView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateUnreadMessageCount();
        mMenuStubView.showView();
    }

    ///////////////////////////   游戏资源  ///////////////////////////////////


    private void checkGameResource() {
        // Nothing is fetched until the resource database reports it is initialised. After that the
        // stored version is sent, a reply is written to the database before the presenter is told,
        // and a failure only shows its message.
        if (!GameResourceDbHelper.getInstance().isInited()) {
            Logger.w("仍未初始化完成");
            return;
        }
        GameApiManager.getInstance().fetchGameResource(GameResourceDbHelper.getInstance().getGameResourceVersion()).setApiRequestCallback(new ApiRequestCallback<Concert.resourceResp>() {
            @Override
            public void onSuccess(Concert.resourceResp data) {
                Logger.i("返回的数据 " + data.toString());
                GameResourceDbHelper.getInstance().updateGameResource(data);
                mPresenter.onGameResourceLoaded();
            }

            @Override
            public void onFailure(int code, String message) {
                showErrorMessage(message);
            }
        }).go();
    }


    @BindView(R.id.newCommentedIndicator)
    ImageView mNewCommentedIndicator;

    @BindView(R.id.recordBtn)
    View mRecordBtn;

    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;

    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;

    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;

    @BindView(R.id.mapBtn)
    ImageView mMapBtn;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The listener is attached before setCurrentItem(0), so the title section is driven by the
     * pager from the start.
     */
    private void initViewPager() {
        mViewPager.setAdapter(new HomeAdapter());
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Keeps the title in step when the user swipes instead of tapping: page 0 selects the daily
     * section, any other page the advance section.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mHomeTitle.setActivieSection(position == 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private RewardView mRewardView;

    /**
     * Two fixed pages. getView ignores convertView and returns the same two view instances each
     * time, building the advance view only on its first request.
     */
    private class HomeAdapter extends RecyclingPagerAdapter {

        @Override
        public int getRealCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            View view = null;
            switch (position) {
                case 0:
                    view = mCardViewPager;
                    break;

                case 1:
                    if (mAdvanceTaskView == null) {
                        mAdvanceTaskView = new AdvanceTaskView(View.inflate(HomeMainFragment3.this.getContext(), R.layout.advance_task_layout, null), HomeMainFragment3.this);
                    }
                    view = mAdvanceTaskView.getView();
                    break;
            }
            return view;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @BindView(R.id.gameGuideBtn)
    ImageView mGameGuideBtn;

    /**
     * Listeners are removed before end() so no end callbacks fire while the animation jumps to its
     * final values. The caller's field keeps its reference.
     */
    private void destroyAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
        }
    }
}
