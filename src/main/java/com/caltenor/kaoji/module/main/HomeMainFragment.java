/*
 * Home screen: a title bar with a daily/advance section switch, daily task cards in a ViewPager,
 * an advance task panel inflated from a ViewStub on first use, an overlay menu built on first
 * open, and a bottom bar of buttons. The presenter fills the screen through the HomeMainView
 * callbacks, and card taps and activity results are handed back to it. The fragment registers with
 * EventManager in initFragment and unregisters in onDestroy; while registered, each
 * NoticeMessageEvent turns the menu's message badge on. Every onResume asks for game resource
 * updates and recomputes the badge from the unread count.
 */
package com.caltenor.kaoji.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.setting.SettingActivity;
import com.caltenor.kaoji.module.stage.StageActivity;
import com.caltenor.kaoji.ui.views.card.ShadowTransformer;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment extends TBaseFragment<HomeMainPresenter> implements HomeTitleView.SectionChangedListener, HomeMainView, DailyCardAdapter.OnTodayTaskCardActionListener, AdvanceTaskAdapter.OnAdvanceTaskCardClickListener {
    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;
    @BindView(R.id.cardViewPager)
    ViewPager mCardViewPager;
    private DailyCardAdapter mCardAdapter;

    private ShadowTransformer mCardShadowTransformer;
    @BindView(R.id.advanceTaskStub)
    ViewStub mAdvanceTaskStub;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindView(R.id.recordBtn)
    ImageView mRecordBtn;
    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;
    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;
    @BindView(R.id.mapBtn)
    ImageView mMapBtn;

    /**
     * Null until showMenu first runs, which is why updateMessageState checks it.
     */
    private MenuStubView mMenuStubView;
    /**
     * Null until the advance section is first shown; a ViewStub can be inflated only once, so this
     * instance is then reused.
     */
    private AdvanceTaskView mAdvanceTaskView;

    /**
     * Hides the menu first, then opens the screen for the tapped item; an unmatched id only hides
     * the menu.
     */
    private AfdlViewClickListener mMenuItemClickListener = new AfdlViewClickListener(500) {
        @Override
        public void onFired(View v) {
            mMenuStubView.hideView();
            switch (v.getId()) {
                case R.id.settingBtn://设置
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.examBtn://考试
                    ExamMainActivity.enter();
                    break;
                case R.id.bindBtn://绑定
                    AccountManager.getInstance().toTeacherInfo();
                    break;
                case R.id.bookBtn://作业本
                    HomeWorkActivity.enter();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initFragment(Bundle savedInstanceState) {
        mHomeTitle.mSectionChangedListener = this;
        // Registration lets onEventMainThread receive NoticeMessageEvent; it must be undone in
        // onDestroy.
        EventManager.getInstance().register(this);
        initCardView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeMainPresenter(getContext(), this);
    }

    @Override
    public void setContentLayoutId() {
        mContentLayoutId = R.layout.fragment_home;
    }

    @Override
    public void onSectionChanged(boolean isDailySection) {
        invokeSectionChanged(isDailySection);
    }

    @Override
    public void onUpdatePunchColocCount(int punchColocCount) {
        mHomeTitle.updatePunchColoc(punchColocCount);
    }

    @Override
    public void onUpdateDailyTasks(List<Data.TodayTaskInfo> taskInfoList) {
        mCardAdapter.setItems(taskInfoList, true);
    }

    @Override
    public void onUpdateDailyTasksFail() {

    }

    @Override
    public void onUpdateStageTasks(List<Data.SystemTaskInfo> taskInfos) {
        // Stage tasks that arrive before the advance panel exists are dropped here.
        if (mAdvanceTaskView != null) {
            mAdvanceTaskView.updateStageTasks(taskInfos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refetches game resources and
        // recounts unread messages.
        checkGameResource();
        updateUnreadMessageCount();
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
    public void updateTodayCardView(int position, Data.TodayTaskInfo task) {
        // Replaces the card's data in place, then redraws only that card; the position must
        // already exist in the list.
        mCardAdapter.getDataList().remove(position);
        mCardAdapter.getDataList().add(position,task);
        mCardAdapter.forceUpdateCard(position);
    }

    @Override
    public void updateTodayCardView(int taskId) {
        // Linear search by task id: the first card with a matching id is redrawn; if none matches
        // nothing happens.
        for (int i = 0; i < mCardAdapter.getCount(); i++) {
            Data.TodayTaskInfo taskInfo = mCardAdapter.getItem(i);
            if (taskInfo.taskId == taskId) {
                mCardAdapter.forceUpdateCard(i);
                return;
            }
        }
    }


    @Override
    public void updateCoinEnergy(int coin, int energy) {
        mHomeTitle.updateCoinEnergy(coin, energy);
    }

    @Override
    public void updateStageTaskFinishState(boolean finishedTask) {

    }

    @Override
    public void gotoDailyTask() {

    }

    @Override
    public void showRewardView(Task.CompleteStageTaskResp resp) {

    }

    @Override
    public void onCardClicked(TaskAction taskAction, Data.TodayTaskInfo task) {
        mPresenter.onDailyTaskClicked(taskAction, task);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, which decides by request code what to do with it.
        mPresenter.parseActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.recordBtn, R.id.menuBtn, R.id.mapBtn, R.id.storeBtn})
    public void onClick(View view) {
        // The click sound plays for every button, including storeBtn, which does nothing else.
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
            case R.id.storeBtn:
                break;
        }
    }


    @Override
    public void onAdvanceCardClicked(Data.SystemTaskInfo task) {
        mPresenter.onAdvanceTaskClicked(task);
    }

    @Override
    public void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo task) {
        mPresenter.onAdvanceTaskActionBtnCliced(task);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    public void onEventMainThread(NoticeMessageEvent event) {
        // Any notice turns the badge on; only updateUnreadMessageCount can turn it off.
        updateMessageState(true);
    }

    private void updateMessageState(boolean hasMessage) {
        mMenuBtn.setSelected(hasMessage);
        if (mMenuStubView != null) {
            mMenuStubView.updateMessageAlert(hasMessage);
        }
    }

    private void updateUnreadMessageCount() {
        // Clears the badge, then sets it only if unread messages remain: a count of 3 shows it, 0
        // leaves it off.
        updateMessageState(false);
        int unReadCount = PushMessageManager.getInstance().getUnReadSume();
        if (unReadCount > 0) {
            updateMessageState(true);
        }
    }

    private void initCardView() {
        mCardAdapter = new DailyCardAdapter(getContext(), this);
        // The pager starts with an empty list so it has an adapter before the presenter sends
        // tasks.
        List<Data.TodayTaskInfo> da = new ArrayList<>();
        mCardShadowTransformer = new ShadowTransformer(mCardViewPager, mCardAdapter, null);
        mCardViewPager.setAdapter(mCardAdapter);
        mCardViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to 3 pages on each side of the current card alive.
        mCardViewPager.setOffscreenPageLimit(3);
        mCardAdapter.setItems(da, true);
        mCardShadowTransformer.setScaleEnabled(true);
    }

    private void invokeSectionChanged(boolean isDailySection) {
        if (isDailySection) {
            if (mAdvanceTaskView != null) {
                mAdvanceTaskView.hideView();
            }
            showView(mCardViewPager);
        } else {
            if (mAdvanceTaskView == null) {
                // First switch to the advance section inflates the stub; later switches reuse this
                // view.
                mAdvanceTaskView = new AdvanceTaskView(mAdvanceTaskStub.inflate(), this);
            }
            hideView(mCardViewPager);
            mAdvanceTaskView.showView();
            // Stage tasks are requested only while the panel's list is empty, so switching back
            // after a load does not refetch.
            if (mAdvanceTaskView.getAdvanceTaskList().getCount() == 0) {
                mPresenter.requestStageTasks();
            }
        }
    }

    private void showMenu() {
        if (mMenuStubView == null) {
            View view = View.inflate(getContext(), R.layout.home_menu_view, null);
            mMenuStubView = new MenuStubView(view);
            mMenuStubView.mSettingBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mBookBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mExamBtn.setOnClickListener(mMenuItemClickListener);
            mMenuStubView.mBindBtn.setOnClickListener(mMenuItemClickListener);
            // The menu is added once as a full-screen overlay on top of the activity's content and
            // then shown or hidden.
            getActivity().addContentView(mMenuStubView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // The badge is recomputed each time the menu opens, so the menu's alert matches the
        // current unread count.
        updateUnreadMessageCount();
        mMenuStubView.showView();
    }

    private void checkGameResource() {
        // If the resource database is not ready, only a warning is logged and no request is sent.
        if (!GameResourceDbHelper.getInstance().isInited()) {
            Logger.w("仍未初始化完成");
        } else {
            // Sends the stored resource version; a successful response is written to the database,
            // and a failure shows the error message.
            GameApiManager.getInstance().fetchGameResource(GameResourceDbHelper.getInstance().getGameResourceVersion()).setApiRequestCallback(new ApiRequestCallback<Concert.resourceResp>() {
                @Override
                public void onSuccess(Concert.resourceResp data) {
                    Logger.i("返回的数据 " + data.toString());
                    GameResourceDbHelper.getInstance().updateGameResource(data);
                }

                @Override
                public void onFailure(int errorType, String message) {
                    showErrorMessage(message);
                }
            }).go();
        }
    }
}
