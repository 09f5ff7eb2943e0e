/*
 * Feeds a RecyclerView with today's task cards from a list of Data.TodayTaskInfo, using two holder
 * kinds: one for the card whose taskId equals TaskUtils.BIND_TEACHER_CARD_ID and one for every
 * other task. setDataList replaces the list and redraws everything. getItemViewType picks the
 * holder kind per position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * calls that holder's show. ViewHolder resets its views, caps the rewards, then fills in the card
 * by task type and status and wires its clicks. A click that reaches the listener plays a sound
 * and passes a TaskAction and the task to the OnTodayTaskCardActionListener given to the
 * constructor.
 */
package com.caltenor.kaoji.module.main.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.base.utils.common.ResourceUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.main.TaskAction;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Data;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes from getItemViewType; onCreateViewHolder treats any value other than
     * NORMAL_TYPE as the bind-teacher card.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int FAKE_BIND_TYPE = 1;
    private Context mContext;
    /**
     * Owned by the adapter. setDataList copies into it, so later changes to the caller's list are
     * not seen. getDataList returns this same list, so edits made through it are not followed by a
     * notify call.
     */
    private List<Data.TodayTaskInfo> mInfos = new ArrayList<Data.TodayTaskInfo>();
    /**
     * May be null; both click paths check it before use.
     */
    private DailyCardAdapter.OnTodayTaskCardActionListener mOnTodayTaskCardActionListener;

    public DailyTaskAdapter(Context context, DailyCardAdapter.OnTodayTaskCardActionListener listener) {
        this.mContext = context;
        this.mOnTodayTaskCardActionListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    public List<Data.TodayTaskInfo> getDataList() {
        return mInfos;
    }

    /**
     * Clears before copying, so passing the list from getDataList would leave it empty, and a null
     * argument throws from addAll after the old items are already gone.
     */
    public void setDataList(List<Data.TodayTaskInfo> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list through notifyDataSetChanged; the index argument does not narrow
     * it.
     */
    public void forceUpdateCard(int index) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder relies on this choice matching getItemViewType for the same
        // position.
        return viewType == NORMAL_TYPE ? new ViewHolder(View.inflate(parent.getContext(), R.layout.daily_task_item, null)) : new FakeViewHolder(View.inflate(parent.getContext(), R.layout.daily_task_bind_teacher_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the item at this position, which is the same value the holder
        // was created for, so the cast holds.
        if (getItemViewType(position) == NORMAL_TYPE) {
            ((ViewHolder) holder).show(getDataList().get(position));
        } else {
            ((FakeViewHolder) holder).show(getDataList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the card whose taskId equals TaskUtils.BIND_TEACHER_CARD_ID gets the bind-teacher
        // layout; every other taskId gets the normal card.
        Data.TodayTaskInfo todayTaskInfo = getDataList().get(position);
        //10086:绑定教师
        return (todayTaskInfo.taskId == TaskUtils.BIND_TEACHER_CARD_ID) ? FAKE_BIND_TYPE : NORMAL_TYPE;
    }

    /**
     * Normal task card. Holders are reused across positions, so show has to reset every view an
     * earlier task may have changed; showCommon does this before the type-specific steps.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.videoIndicator)
        ImageView mVideoIndicator;
        @BindView(R.id.cardTaskTitle)
        TextView mCardTaskTitle;
        @BindView(R.id.timeDesc)
        TextView mTimeDesc;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.energeDesc)
        TextView mEnergeDesc;
        @BindView(R.id.coinDesc)
        TextView mCoinDesc;
        @BindView(R.id.rewardImg)
        ImageView mRewardImg;
        @BindView(R.id.cardAvatar)
        CircleImageView mCardAvatar;
        @BindView(R.id.commentTxt)
        TextView mCommentTxt;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.taskStateIndicator)
        ImageView mTaskStateIndicator;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.actionBtnBg)
        View mActionBtnBg;

        /**
         * Both are set at the start of show and read by mClickListener, so a click reports the
         * task the holder currently shows, not the one it was first bound to.
         */
        private TaskAction mTaskAction;
        private Data.TodayTaskInfo mTodayTaskInfo;
        /**
         * Captured in the constructor before any show runs, so it is the layout's original icon;
         * processPracticeTask puts it back after processJobTask may have set the failure image on
         * a recycled holder.
         */
        private Drawable mDefaultStateDrawable;
        /**
         * Shared by mActionBtnBg, set once in the constructor, and by mCardMainView, set on each
         * bind in setCardClickLisntener.
         */
        private AfdlViewClickListener mClickListener = new AfdlViewClickListener(1000) {
            @Override
            public void onFired(View v) {
                if (mOnTodayTaskCardActionListener != null) {
                    CommonSoundEffecUtils.playCommonItemSoundEffect();
                    mOnTodayTaskCardActionListener.onCardClicked(mTaskAction, mTodayTaskInfo);
                }
            }
        };

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, which fills mTaskStateIndicator.
            mDefaultStateDrawable = mTaskStateIndicator.getDrawable();
            mActionBtnBg.setOnClickListener(mClickListener);
        }

        public void show(Data.TodayTaskInfo info) {
            mTodayTaskInfo = info;
            // Parsed before setCardClickLisntener, which switches on it.
            mTaskAction = TaskUtils.parseTaskAction(info);
            showCommon(info);
            // Types other than 2, 1 and 4 keep only the reset state from showCommon.
            switch (info.type) {
                case 2:
                    //视频任务
                    processJobTask(info);
                    break;
                case 1:
                case 4:
                    //练习 or 自由发挥 任务
                    processPracticeTask(info);
                    break;
            }
            setCardClickLisntener();
        }

        private void showCommon(Data.TodayTaskInfo info) {
            mCardTaskTitle.setText(info.title);
            mTaskFinishProgress.setImageLevel(info.stars);
            // Hides every optional part, so the type-specific steps show only what applies to this
            // task.
            mTaskStateIndicator.setVisibility(View.GONE);
            mTimeDesc.setVisibility(View.GONE);
            mRewardImg.setVisibility(View.GONE);
            mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            mActionBtn.setCompoundDrawables(null, null, null, null);
            mCardAvatar.setVisibility(View.GONE);
            mCommentTxt.setVisibility(View.GONE);
            mVideoIndicator.setVisibility(View.GONE);
            // The cap is written into info itself, so the list entry keeps it: energy 12 with
            // maxEnergy 10 becomes 10 and is shown as 10 and 10 through TxtNumberFormater.
            if (info.energy > info.maxEnergy) {
                info.energy = info.maxEnergy;
            }
            mEnergeDesc.setText(getContext().getString(R.string.TxtNumberFormater, info.energy, info.maxEnergy));
            if (info.gold > info.maxGold) {
                info.gold = info.maxGold;
            }
            mCoinDesc.setText(getContext().getString(R.string.TxtNumberFormater, info.gold, info.maxGold));
        }

        private void processPracticeTask(Data.TodayTaskInfo info) {
            // With recorded time the time is shown, and the button reads TxtTaskUpgrade while
            // stars are below maxStars (say 2 of 3), or TxtKeepGoing once they reach it; with no
            // time the button reads TxtStartNow.
            if (info.exerciseTime > 0) {
                mTimeDesc.setText(CommonTimeFormater.formatRecordedTime(info.exerciseTime));
                mTimeDesc.setVisibility(View.VISIBLE);
                mActionBtnBg.setVisibility(View.VISIBLE);
                if (info.stars < info.maxStars) {
                    mActionBtn.setText(R.string.TxtTaskUpgrade);
                    setCommentDetail("", info.reminder);
                } else {
                    mActionBtn.setText(R.string.TxtKeepGoing);
                }
            } else {
                mActionBtn.setText(R.string.TxtStartNow);
                mActionBtnBg.setVisibility(View.VISIBLE);
                setCommentDetail("", info.reminder);
            }
            // Type 4 shows the chahua picture in place of the avatar and comment that
            // setCommentDetail may have just shown.
            if (info.type == 4) {
                mRewardImg.setVisibility(View.VISIBLE);
                mRewardImg.setImageResource(R.drawable.pic_home_card_chahua);
                mCardAvatar.setVisibility(View.GONE);
                mCommentTxt.setVisibility(View.GONE);
            }
            // Runs last, so a full-star card shows the supergood picture and the default state
            // icon, overriding the type 4 picture and any comment.
            if (info.stars >= info.maxStars) {
                mTaskStateIndicator.setImageDrawable(mDefaultStateDrawable);
                mTaskStateIndicator.setVisibility(View.VISIBLE);
                mRewardImg.setVisibility(View.VISIBLE);
                mRewardImg.setImageResource(R.drawable.pic_home_supergood_normal);
                mCardAvatar.setVisibility(View.GONE);
                mCommentTxt.setVisibility(View.GONE);
            }
        }

        private void processJobTask(Data.TodayTaskInfo info) {
            mCardTaskTitle.setText(formatVideoTitle(info.title));
            mVideoIndicator.setVisibility(View.VISIBLE);
            mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            Drawable leftDrb = null;
            mActionBtnBg.setVisibility(View.VISIBLE);
            String actionStr = "";
            // Each status picks a left icon, a button text and a comment. Statuses 3 and 5 switch
            // to the cardl background, while the others keep cardh. Status 4 alone shows the
            // task's avatar and description; the others show the reminder. Unknown statuses hide
            // the button.
            switch (info.status) {
                case 1:
                    leftDrb = ResourceUtils.mTaskShipin;
                    actionStr = getContext().getString(R.string.TxtRecordVideoForTeacher);
                    setCommentDetail("", info.reminder);
                    break;
                case 2:
                    leftDrb = ResourceUtils.mTaskDengdai;
                    actionStr = getContext().getString(R.string.TxtWaitingForCorrect);
                    setCommentDetail("", info.reminder);
                    break;
                case 3:
                    leftDrb = ResourceUtils.mTaskChakan;
                    mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionStr = getContext().getString(R.string.TxtViewTeacherComment);
                    setCommentDetail("", info.reminder);
                    break;
                case 4:
                    leftDrb = ResourceUtils.mTaskShipin;
                    actionStr = getContext().getString(R.string.TxtTaskCommitVideo);
                    setCommentDetail(info.avatar, info.description);
                    break;
                case 5:
                    leftDrb = ResourceUtils.mTaskWancheng;
                    mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionStr = getContext().getString(R.string.TxtFinishTask);
                    setCommentDetail("", info.reminder);
                    break;
                default:
                    mActionBtnBg.setVisibility(View.GONE);
                    break;
            }
            // Applied after the switch, so the default case clears any icon and text left from an
            // earlier bind.
            mActionBtn.setCompoundDrawables(leftDrb, null, null, null);
            mActionBtn.setText(actionStr);
            // The failure image appears only for status 1 tasks that VideoTaskUtils lists with an
            // error; otherwise the indicator stays hidden from showCommon.
            if (VideoTaskUtils.getInstance().isContainError(info.taskId) && info.status == 1) {
                mTaskStateIndicator.setImageResource(R.drawable.pic_home_card_shibai);
                mTaskStateIndicator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Makes the avatar and comment visible. The avatar is loaded from the given URL with
         * pic_home_touxiang_normal passed as the fallback image; most callers pass an empty
         * avatar.
         */
        private void setCommentDetail(String avatar, String comment) {
            mCardAvatar.setVisibility(View.VISIBLE);
            mCommentTxt.setVisibility(View.VISIBLE);
            mCommentTxt.setText(comment);
            MImageDisplayer.getInstance().displayUrl(mCardAvatar, R.drawable.pic_home_touxiang_normal, avatar);
        }

        private VideoSpan mDynamicDrawableSpan = new VideoSpan(DynamicDrawableSpan.ALIGN_BASELINE);

        /**
         * Span that draws ResourceUtils.mTaskVideoIndicator centred in its line and raised by mTop
         * pixels.
         */
        private class VideoSpan extends DynamicDrawableSpan {
            private WeakReference<Drawable> mDrawableRef;
            int mTop = 0;

            public VideoSpan(int verticalAlignment) {
                super(verticalAlignment);
                // mTop ends up as px_20 in pixels divided by 7 with integer division; for example,
                // 28 px gives 4.
                mTop = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 10;
                mTop = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 7;
            }

            @Override
            public Drawable getDrawable() {
                return ResourceUtils.mTaskVideoIndicator;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                Drawable drawable = getCachedDrawable();
                canvas.save();
                // Bottom-aligned by default. For ALIGN_BASELINE it is centred instead: with top 0,
                // bottom 60, drawable height 40 and mTop 4, transY = 30 + 0 - 20 - 4 = 6.
                int transY = bottom - drawable.getBounds().bottom;
                if (mVerticalAlignment == ALIGN_BASELINE) {
                    transY = (bottom - top) / 2 + top - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - mTop;
                }
                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            }

            /**
             * Holds only a weak reference and fetches again through getDrawable once it has been
             * cleared.
             */
            private Drawable getCachedDrawable() {
                if (mDrawableRef == null || mDrawableRef.get() == null) {
                    mDrawableRef = new WeakReference<Drawable>(getDrawable());
                }
                return mDrawableRef.get();
            }
        }

        private Html.ImageGetter mImageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return ResourceUtils.mTaskVideoIndicator;
            }
        };

        private String formatVideoTitle(String title) {
            // Prefixes six spaces, leaving a blank gap before the title text.
            return "      " + title;
        }

        private void setCardClickLisntener() {
            // Finished tasks and TASK_ACTION_NONE leave the card body unclickable. Every other
            // action makes the whole card use the same listener as the button background, which
            // stays clickable in all cases.
            switch (mTaskAction) {
                case TASK_ACTION_FINISH_TASK_PRACTICE:
                case TASK_ACTION_FINISH_FREE_PRACTICE_TASK:
                case TASK_ACTION_FINISH_VIDEO_TASK:
                case TASK_ACTION_NONE:
                    mCardMainView.setOnClickListener(null);
                    break;
                default:
                    mCardMainView.setOnClickListener(mClickListener);
                    break;
            }
        }

    }

    /**
     * Bind-teacher card with no bound views; tapping anywhere on it reports
     * TASK_ACTION_BIND_TEACHER_TASK.
     */
    protected class FakeViewHolder extends RecyclerView.ViewHolder {
        public FakeViewHolder(View itemView) {
            super(itemView);
        }

        public void show(Data.TodayTaskInfo todayTaskInfo) {
            // A new listener is set on each bind, replacing the earlier one, so it captures the
            // task currently shown.
            itemView.setOnClickListener(v -> {
                if (mOnTodayTaskCardActionListener != null) {
                    CommonSoundEffecUtils.playCommonItemSoundEffect();
                    mOnTodayTaskCardActionListener.onCardClicked(TaskAction.TASK_ACTION_BIND_TEACHER_TASK, todayTaskInfo);
                }
            });
        }
    }
}
