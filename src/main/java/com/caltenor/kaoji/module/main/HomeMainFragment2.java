/*
 * Builds the home screen: a two-page ViewPager whose first page is a horizontal card pager of
 * daily tasks and whose second page is an advance-task view, built only when first requested. The
 * title view and the pager stay in sync both ways: section taps in the title move the pager, and
 * page selection updates the title. HomeMainPresenter supplies data through the HomeMainView
 * callbacks, while card, menu and button clicks either go to the presenter or open another screen.
 * initFragment registers with EventManager and onDestroy unregisters, and onResume refreshes the
 * game resources and the unread-message alert each time.
 */
package com.caltenor.kaoji.module.main;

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
import com.caltenor.kaoji.module.homework.HomeWorkActivity;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.kaoji.module.main.advance.AdvanceTaskView;
import com.caltenor.kaoji.module.main.daily.DailyCardAdapter;
import com.caltenor.kaoji.module.main.daily.DailyTaskAdapter;
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.kaoji.ui.views.RewardView;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主界面
 */
public class HomeMainFragment2 extends TBaseFragment<HomeMainPresenter> implements HomeTitleView.SectionChangedListener, HomeMainView, DailyCardAdapter.OnTodayTaskCardActionListener, AdvanceTaskAdapter.OnAdvanceTaskCardClickListener {
    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;
    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;
    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;
    @BindView(R.id.recordBtn)
    ImageView mRecordBtn;
    @BindView(R.id.mapBtn)
    ImageView mMapBtn;
    /**
     * Backs the daily card pager; onUpdateDailyTasks replaces its list and updateTodayCardView
     * edits it in place.
     */
    private DailyTaskAdapter mCardAdapter;
    /**
     * Inflated in initCardView rather than bound, and handed out by HomeAdapter as the view for
     * page 0.
     */
    private RecyclerViewPager mCardViewPager;
    /**
     * Full-screen overlay added to the activity's content in initFragment; it stays hidden until
     * showRewardView is called.
     */
    private RewardView mRewardView;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindDimen(R.dimen.px_30)
    int px30;
    /**
     * Null until the first showMenu call, which is why updateMessageState checks it before use.
     */
    private MenuStubView mMenuStubView;
    /**
     * Shared by the four menu buttons; the menu is hidden before the chosen screen opens, so the
     * overlay is not still showing on return.
     */
    private AfdlViewClickListener mMenuItemClickListener = new AfdlViewClickListener(500) {
        @Override
        public void onFired(View v) {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            mMenuStubView.hideView();
            switch (v.getId()) {
                case R.id.settingBtn:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.examBtn:
                    ExamMainActivity.enter();
                    break;
                case R.id.bindBtn:
                    AccountManager.getInstance().toTeacherInfo();
                    break;
                case R.id.bookBtn:
                    HomeWorkActivity.enter();
                    break;
            }
        }
    };
    /**
     * Built lazily by HomeAdapter.getView(1) and null until then, hence the null check in
     * onUpdateStageTasks.
     */
    private AdvanceTaskView mAdvanceTaskView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 marks the daily section active, and any other page marks the advance section.
            mHomeTitle.setActivieSection(position == 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Section taps in the title reach onSectionChanged, which moves the pager.
        mHomeTitle.mSectionChangedListener = this;
        mRewardView = new RewardView(getContext());
        // The reward view is added over the whole activity at full size and hidden straight away.
        getActivity().addContentView(mRewardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRewardView.setVisibility(View.GONE);
        // Needed so NoticeMessageEvent reaches onEventMainThread; this must stay paired with the
        // unregister in onDestroy.
        EventManager.getInstance().register(this);
        // initCardView must run first, because HomeAdapter returns mCardViewPager as page 0's
        // view.
        initCardView();
        initViewPager();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeMainPresenter(getContext(), this);
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_home2;
    }

    @Override
    public void onSectionChanged(boolean isDaily) {
        invokeSectionChanged(isDaily);
    }

    @Override
    public void onUpdatePunchColocCount(int punchClockCount) {
        mHomeTitle.updatePunchColoc(punchClockCount);
    }

    @Override
    public void onUpdateDailyTasks(List<Data.TodayTaskInfo> list) {
        mCardAdapter.setDataList(list);
    }

    @Override
    public void onUpdateDailyTasksFail() {

    }

    @Override
    public void onUpdateStageTasks(List<Data.SystemTaskInfo> list) {
        if (mAdvanceTaskView != null) {
            mAdvanceTaskView.updateStageTasks(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        checkGameResource();
        updateUnreadMessageCount();
    }

    @Override
    public int getCurrentViewType() {
        // Always reports 0, which the HomeMainView contract defines as the daily task view.
        return 0;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void updateTodayCardView(int index, Data.TodayTaskInfo taskInfo) {
        // Replaces the element at index, so index must lie inside the current list or the list
        // throws; only that one card is then redrawn.
        mCardAdapter.getDataList().remove(index);
        mCardAdapter.getDataList().add(index, taskInfo);
        mCardAdapter.forceUpdateCard(index);
    }

    @Override
    public void updateTodayCardView(int taskId) {
        // Linear search by taskId that redraws only the first matching card without changing its
        // data; if no card matches, nothing happens.
        for (int i = 0; i < mCardAdapter.getItemCount(); i++) {
            Data.TodayTaskInfo todayTaskInfo = mCardAdapter.getDataList().get(i);
            if (todayTaskInfo.taskId == taskId) {
                mCardAdapter.forceUpdateCard(i);
                break;
            }
        }
    }

    @Override
    public void updateCoinEnergy(int coin, int energy) {
        mHomeTitle.updateCoinEnergy(coin, energy);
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
    public void onCardClicked(TaskAction taskAction, Data.TodayTaskInfo info) {
        mPresenter.onDailyTaskClicked(taskAction, info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.parseActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.menuBtn, R.id.storeBtn, R.id.recordBtn, R.id.mapBtn})
    public void onClick(View view) {
        // The click sound plays for every bound button before the switch, including one with no
        // case.
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        switch (view.getId()) {
            case R.id.recordBtn:
                HomeWorkActivity.enter();
                break;
            case R.id.menuBtn:
                showMenu();
                break;
            case R.id.mapBtn:
                StageActivity.enter();
                break;
        }
    }

    @Override
    public void onAdvanceCardClicked(Data.SystemTaskInfo taskInfo) {
        mPresenter.onAdvanceTaskClicked(taskInfo);
    }

    @Override
    public void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo taskInfo) {
        mPresenter.onAdvanceTaskActionBtnCliced(taskInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Any notice push turns on the new-message alert, whatever the actual unread count is.
     */
    public void onEventMainThread(NoticeMessageEvent event) {
        updateMessageState(true);
    }

    /**
     * The menu button's selected state serves as the alert mark; the menu overlay gets the same
     * flag if it has been created.
     */
    private void updateMessageState(boolean hasNewMessage) {
        mMenuBtn.setSelected(hasNewMessage);
        if (mMenuStubView != null) {
            mMenuStubView.updateMessageAlert(hasNewMessage);
        }
    }


    /**
     * Clears the alert first, then sets it only for a positive unread count: a count of 0 leaves
     * it off, and a count of 3 turns it on.
     */
    private void updateUnreadMessageCount() {
        updateMessageState(false);
        if (PushMessageManager.getInstance().getUnReadSume() > 0) {
            updateMessageState(true);
        }
    }

    /**
     * The pager is inflated only once, but each call creates a fresh adapter that starts with an
     * empty list.
     */
    private void initCardView() {
        if (mCardViewPager == null) {
            mCardViewPager = (RecyclerViewPager) View.inflate(getContext(), R.layout.daily_task_view, null);
        }
        mCardAdapter = new DailyTaskAdapter(getContext(), this);
        // An empty list gives the adapter non-null data before the presenter delivers any tasks.
        List<Data.TodayTaskInfo> da = new ArrayList<>();
        mCardAdapter.setDataList(da);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardViewPager.setLayoutManager(layout);
        mCardViewPager.setAdapter(mCardAdapter);
        mCardViewPager.setHasFixedSize(true);
        mCardViewPager.setLongClickable(true);
        mCardViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

            }

            // 根据卡片偏离中间位置的距离缩放卡片
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scales cards by how far they sit from the centred slot. Example: a pager 1000
                // wide with cards 800 wide gives padding 100; a card at left 100 scales to 1.0, at
                // left -300 to 0.95, at left 500 to 0.95 and at left 900 or beyond to 0.9.
                int childCount = mCardViewPager.getChildCount();
                if (childCount == 0) {
                    return;
                }
                // Assumes every card has the first child's width.
                int width = mCardViewPager.getChildAt(0).getWidth();
                // padding is the left edge a card has when it is exactly centred.
                int padding = (mCardViewPager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // A card at or left of the centre slot shrinks from 1.0 toward 0.9 as it
                    // slides left, reaching the minimum once it is a full card width past the
                    // slot.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // A card right of centre grows from 0.9 toward 1.0 as its left edge moves
                        // from the pager's right padding toward the centre slot; before that, rate
                        // stays 0.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }

                }
            }
        });
        // Only logs page changes; the scaling is handled elsewhere.
        mCardViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        // Sets the resting 0.9 scale for side cards after each layout. With fewer than three
        // children, the non-current one of the two shrinks: child 1 when at position 0, otherwise
        // child 0. With three or more, children 0 and 2 shrink, leaving the middle one untouched.
        mCardViewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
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
            }
        });
    }

    /**
     * Advance tasks are requested only while the advance list is empty, so switching back and
     * forth does not refetch; mAdvanceTaskView is dereferenced here, so page 1 must already have
     * been built.
     */
    private void invokeSectionChanged(boolean isDaily) {
        if (isDaily) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
            if (mAdvanceTaskView.getAdvanceTaskList().getCount() == 0) {
                mPresenter.requestStageTasks();
            }
        }
    }

    /**
     * On the first call, inflates the menu overlay, wires its four buttons and adds it over the
     * activity once; every call refreshes the unread alert before showing it.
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

    /**
     * Does nothing until the game resource store reports it is initialised. Otherwise it asks for
     * resources newer than the stored version, saves a successful response into the store and
     * shows the message on failure.
     */
    private void checkGameResource() {
        if (!GameResourceDbHelper.getInstance().isInited()) {
            Logger.w("仍未初始化完成");
            return;
        }
        GameApiManager.getInstance().fetchGameResource(GameResourceDbHelper.getInstance().getGameResourceVersion())
                .setApiRequestCallback(new ApiRequestCallback<Concert.resourceResp>() {
                    @Override
                    public void onSuccess(Concert.resourceResp data) {
                        Logger.i("返回的数据 " + data.toString());
                        GameResourceDbHelper.getInstance().updateGameResource(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showErrorMessage(message);
                    }
                }).go();
    }

    private void initViewPager() {
        mViewPager.setAdapter(new HomeAdapter());
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Two fixed pages, each returning the same view instance every time and ignoring convertView,
     * so the card pager and the advance view keep their state.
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
                        // The fragment is passed in so that advance card clicks reach
                        // onAdvanceCardClicked and onAdvanceTaskActionBtnCliced.
                        mAdvanceTaskView = new AdvanceTaskView(View.inflate(getContext(), R.layout.advance_task_layout, null), HomeMainFragment2.this);
                    }
                    view = mAdvanceTaskView.getView();
                    break;
            }
            // Any position other than 0 or 1 yields null.
            return view;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
