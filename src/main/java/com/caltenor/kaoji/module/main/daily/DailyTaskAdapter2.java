/*
 * Turns a list of Data.MyTask items into daily task cards of three kinds: a free practice card, a
 * teacher task card and a static bind-teacher card. getItemViewType picks the kind from each
 * task's practice fields, createView inflates the matching layout, and each holder's show fills in
 * its card. Every card reads shared adapter state when it is bound: today's musician, the ids of
 * tasks that can be finished now, a background index fixed at construction and one shared frame
 * animation. The setters for the musician and for the finishable ids redraw the whole list.
 */
package com.caltenor.kaoji.module.main.daily;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.utils.TextViewUtils;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.DailyTaskViewHolder;
import com.caltenor.kaoji.ui.views.section.JobPracticeSectionProgressView;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日任务的适配器2(显示结构有调整)
 */

public class DailyTaskAdapter2 extends BaseDailyTaskAdapter<Data.MyTask> {

    private static final int MAX_COVER_INDEX = 7;
    /**
     * Red for the expires-today label and for the can-finish hint on teacher cards.
     */
    private static int ALERT_COLOR = Color.parseColor("#ff5d5d");
    /**
     * Four free practice backgrounds, chosen by mFreePracticeBgIndex.
     */
    private static int mFreePracticeRes[] = new int[]{R.drawable.main_card_red, R.drawable.main_card_green, R.drawable.main_card_blue, R.drawable.main_card_orange};
    /**
     * 自由练琴任务
     */

    private int mFreePracticeBgIndex = 0;
    /**
     * Taken from the animetImg background of the first free practice card that is bound, then
     * reused for the adapter's life. It stays null until then.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * -1 means no musician, and free practice cards then keep the musician image and visitor views
     * hidden.
     */
    private int mCurrentMusicianId = -1;
    private String mCurrentMusicianName = "";
    private String mCurrentMusicianImg = "";
    /**
     * Ids of tasks whose teacher cards show the can-finish hint. The setter stores the given list
     * itself, and show calls contains on it.
     */
    private List<Integer> canFinishedTaskIds = new ArrayList<>();

    public DailyTaskAdapter2(Context context, OnTodayTaskCardActionListener listener) {
        super(context, listener);
        // The day number of the current time in seconds, taken modulo 4, fixes the free practice
        // background for as long as this adapter lives. For example, a day number of 10 gives
        // index 2, main_card_blue.
        mFreePracticeBgIndex = CommonTimeFormater.getkDayNo(System.currentTimeMillis() / 1000) % 4;
    }

    public void setTodayMusician(int id, String name, String asssetImg) {
        mCurrentMusicianId = id;
        mCurrentMusicianName = name;
        mCurrentMusicianImg = asssetImg;
        // Redraws every card so the free practice card shows the new musician.
        notifyDataSetChanged();
    }

    public void showFreeAnim(boolean show) {
        // Does nothing until a free practice card has been bound and has supplied the animation.
        if (mAnimationDrawable != null) {
            if (show) {
                mAnimationDrawable.start();
            } else {
                mAnimationDrawable.stop();
            }
        }
    }

    public void setCanFinishedTaskIds(List<Integer> canFinishedTaskIds) {
        // Full refresh so every teacher card checks its can-finish hint again.
        this.canFinishedTaskIds = canFinishedTaskIds;
        notifyDataSetChanged();
    }

    @Override
    protected DailyTaskViewHolder createView(ViewGroup parent, int viewType) {
        // A view type other than the three below leaves the holder null.
        DailyTaskViewHolder viewHolder = null;
        switch (viewType) {
            case NORMAL_TYPE:
                viewHolder = new NormalPracticeViewHolder(View.inflate(parent.getContext(), R.layout.task_free_practice, null));
                break;
            case FAKE_BIND_TYPE:
                viewHolder = new FakeViewHolder(View.inflate(parent.getContext(), R.layout.daily_task_bind_teacher_item, null));
                break;
            case TEACHER_DISPATCH_TASK:
                viewHolder = new TeacherDispatchViewHolder(View.inflate(parent.getContext(), R.layout.task_teacher_dispatch, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bind-teacher card id takes precedence over type. Otherwise practice type 4 marks
        // free practice and any other type marks a teacher task: type 4 gives NORMAL_TYPE and type
        // 1 gives TEACHER_DISPATCH_TASK.
        Data.MyTask taskInfo = getDataList().get(position);
        final Data.TodayTaskInfo practice = taskInfo.practice;
        if (practice.taskId == TaskUtils.BIND_TEACHER_CARD_ID) {
            return FAKE_BIND_TYPE;
        }
        return practice.type == 4 ? NORMAL_TYPE : TEACHER_DISPATCH_TASK;
    }

    @Override
    public void setDataList(List<Data.MyTask> dataList) {
        super.setDataList(dataList);
    }

    protected class NormalPracticeViewHolder extends DailyTaskViewHolder<Data.MyTask> {

        @BindView(R.id.musicianImg)
        ImageView mMusicianImg;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.animetImg)
        ImageView mAnimetImg;
        @BindView(R.id.rewardDesc)
        TextView mRewardDesc;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.cardMainView)
        LinearLayout mCardMainView;
        @BindView(R.id.vistor)
        TextView mVistor;
        @BindView(R.id.vistorPop)
        View mVistorPop;

        public NormalPracticeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void show(Data.MyTask taskInfo, int pos) {
            final Data.TodayTaskInfo practice = taskInfo.practice;
            // The star count becomes the image level, so the progress drawable picks its state
            // from it.
            mTaskFinishProgress.setImageLevel(practice.stars);
            mCardMainView.setBackgroundResource(mFreePracticeRes[mFreePracticeBgIndex]);
            TextViewUtils.setHtml(mRewardDesc, getContext().getString(R.string.TxtDailyPracticeRewardFormater, taskInfo.practice.continued, taskInfo.practice.yesterdayHappiness));
            //隐藏所有和明星有关的
            mMusicianImg.setVisibility(View.INVISIBLE);
            mVistor.setVisibility(View.INVISIBLE);
            mVistorPop.setVisibility(View.INVISIBLE);
            // Only the first bound card starts the animation, and later changes go through
            // showFreeAnim on this same stored drawable. The background must be an
            // AnimationDrawable or the cast throws.
            if (mAnimationDrawable == null) {
                mAnimationDrawable = ((AnimationDrawable) mAnimetImg.getBackground());
                mAnimationDrawable.start();
            }
            // The musician views were hidden above because holders are reused, so they only appear
            // again when a musician is set.
            if (mCurrentMusicianId != -1) {
                mMusicianImg.setVisibility(View.VISIBLE);
                mVistor.setVisibility(View.VISIBLE);
                mVistorPop.setVisibility(View.VISIBLE);
                mVistor.setText(getContext().getString(R.string.TxtVistor, mCurrentMusicianName));
                MImageDisplayer.getInstance().displayAssetImg(mMusicianImg, 0, mCurrentMusicianImg);
            }
        }

        @Override
        public void onTaskClicked(Data.MyTask todayTaskInfo) {
            // Clicks on every card kind pass the bound task to notifyTaskClick.
            notifyTaskClick(todayTaskInfo);
        }
    }

    protected class TeacherDispatchViewHolder extends DailyTaskViewHolder<Data.MyTask> {

        @BindView(R.id.taskTitle)
        TextView mTaskTitle;
        @BindView(R.id.taskIcon)
        ImageView mTaskIcon;
        @BindView(R.id.taskPracticeTitle)
        TextView mTaskPracticeTitle;
        @BindView(R.id.bottomLayout)
        LinearLayout mBottomLayout;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.expiredTime)
        TextView mExpiredTime;
        @BindView(R.id.actionBtnBg)
        LinearLayout mActionBtnBg;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.jobProgressBar)
        JobPracticeSectionProgressView mJobProgressBar;
        @BindView(R.id.someBullshit)
        TextView mSomeBullshit;

        public TeacherDispatchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void show(Data.MyTask taskInfo, int pos) {
            mTaskPracticeTitle.setText(taskInfo.practice.title);
            Data.TodayTaskInfo practice = taskInfo.practice;
            int expiredTime = practice.expirationTime;
            // A positive day count shows white text with the count, while zero or a negative count
            // shows the red expires-today text. For example, daysLeft 3 shows the formatted
            // message with 3.
            int daysLeft = CommonTimeFormater.formatDayDiffrent(expiredTime);
            if (daysLeft > 0) {
                mExpiredTime.setTextColor(Color.WHITE);
                TextViewUtils.setHtml(mExpiredTime, getContext().getString(R.string.TxtTeacherTaskExpireFormater, daysLeft));
            } else {
                mExpiredTime.setTextColor(ALERT_COLOR);
                mExpiredTime.setText(R.string.TxtTaskExipredToday);
            }
            // The book icon comes from job.bookId and the card cover from job.createdTime.
            int bookId = taskInfo.job.bookId;
            mTaskIcon.setImageResource(TaskUtils.getIndicatorResourceId(bookId));
            mCardMainView.setBackgroundResource(TaskUtils.getCoverResourceId(taskInfo.job.createdTime));
            mJobProgressBar.setProgress(practice.exerciseTime);
            // The filler text is chosen from taskId times the day number, so it changes per task
            // and per day: taskId 3 on day 10 passes 30. The text is reset to black because a
            // reused holder may still be red.
            mSomeBullshit.setText(TaskUtils.getSpyBullShits(practice.taskId * CommonTimeFormater.getkDayNo(System.currentTimeMillis() / 1000)));
            mSomeBullshit.setTextColor(Color.BLACK);
            Data.TodayTaskInfo job = taskInfo.job;
            // A match on either the practice or the job task id replaces the filler with the red
            // can-finish hint.
            if (canFinishedTaskIds.contains(practice.taskId)) {
                mSomeBullshit.setTextColor(ALERT_COLOR);
                mSomeBullshit.setText(R.string.TxtAdvanceTaskCanFinishHint);
            }
            if (job != null) {
                if (canFinishedTaskIds.contains(job.taskId)) {
                    mSomeBullshit.setTextColor(ALERT_COLOR);
                    mSomeBullshit.setText(R.string.TxtAdvanceTaskCanFinishHint);
                }
            }
        }

        @Override
        public void onTaskClicked(Data.MyTask todayTaskInfo) {
            notifyTaskClick(todayTaskInfo);
        }
    }

    /**
     * Bind-teacher card whose layout is shown as inflated: show leaves it unchanged, and only the
     * click is forwarded.
     */
    protected class FakeViewHolder extends DailyTaskViewHolder<Data.MyTask> {


        public FakeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void show(Data.MyTask taskInfo, int pos) {

        }

        @Override
        public void onTaskClicked(Data.MyTask todayTaskInfo) {
            notifyTaskClick(todayTaskInfo);
        }
    }
}
