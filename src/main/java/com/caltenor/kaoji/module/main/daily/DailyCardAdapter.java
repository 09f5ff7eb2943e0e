/*
 * A card pager adapter that turns each TodayTaskInfo into an inflated task card. createCardView
 * builds a ViewHolder, and the holder stores itself as the CardView's tag, so getViewHolder and
 * forceUpdateCard can get it back and bind it again. The holder's show method fills in the fields
 * every card shares, then lays out the card by task type (1 and 4 as practice, 2 as a video job).
 * Next it decides whether the whole card, and not only its action button, sends clicks to the
 * listener with the parsed TaskAction and the info.
 */
package com.caltenor.kaoji.module.main.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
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
import com.caltenor.kaoji.ui.views.card.CardPagerAdapter;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Data.TodayTaskInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class DailyCardAdapter extends CardPagerAdapter<TodayTaskInfo> {
    /**
     * May be null, and the click handler checks for that before calling it.
     */
    private OnTodayTaskCardActionListener mOnTodayTaskCardActionListener;

    public DailyCardAdapter(Context mContext, OnTodayTaskCardActionListener onTodayTaskCardActionListener) {
        super(mContext);
        mOnTodayTaskCardActionListener = onTodayTaskCardActionListener;
    }

    @Override
    public CardView createCardView(int position, View convertView, ViewGroup container, TodayTaskInfo data) {
        // A new card is inflated on every call, and convertView is not reused, so each card gets a
        // fresh holder.
        View view = View.inflate(context, R.layout.daily_task_card, null);
        ViewHolder holder = new ViewHolder(view, position);
        holder.show(data);
        // The pager gets back the CardView, whose tag holds the holder that was just bound.
        return holder.mCardView;
    }

    /**
     * The adapter's own list, so edits show once the card is redrawn.
     */
    public List<TodayTaskInfo> getDataList() {
        return items;
    }

    /**
     * Works only for cards made by createCardView, because only their CardView carries the holder
     * as its tag.
     */
    public ViewHolder getViewHolder(int index) {
        return (ViewHolder) getCardView(index).getTag();
    }

    /**
     * Rebinds the item at index from the adapter's own list, so a caller can edit an entry from
     * getDataList and then call this to redraw that single card.
     */
    public void forceUpdateCard(int index) {
        ViewHolder holder = (ViewHolder) getCardView(index).getTag();
        if (holder != null) {
            holder.show(items.get(index));
        }
    }

    /**
     * Draws the video indicator drawable inside a line of text. With ALIGN_BASELINE it centres the
     * drawable vertically on the line and raises it by mTop, and otherwise it lines up the
     * drawable's bottom with the line's bottom.
     */
    private class VideoSpan extends DynamicDrawableSpan {
        private WeakReference<Drawable> mDrawableRef;

        int mTop = 0;

        public VideoSpan(int verticalAlignment) {
            super(verticalAlignment);
            mTop = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 10;
            // This assignment replaces the one above, and the integer division makes a 20 px
            // dimension give mTop 2.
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

            // This default rests the drawable's bottom bound on the line's bottom.
            int transY = bottom - drawable.getBounds().bottom;
            if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
                // Example: with top 0, bottom 40, drawable bounds 0 to 20 and mTop 2, you get 20 +
                // 0 − 10 − 2 = 8, so the drawable sits 2 px above centre.
                transY = ((bottom - top) / 2) + top - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2) - mTop;
            }
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        /**
         * Keeps the drawable only weakly, and fetches it again from getDrawable once it has been
         * collected.
         */
        private Drawable getCachedDrawable() {
            if (mDrawableRef == null
                    || mDrawableRef.get() == null) {
                mDrawableRef = new WeakReference<>(getDrawable());
            }
            return mDrawableRef.get();
        }
    }

    public interface OnTodayTaskCardActionListener {
        /**
         * Gets the action parsed from the card's info together with the info itself, at the moment
         * of the click.
         */
        void onCardClicked(TaskAction action, TodayTaskInfo info);
    }

    public class ViewHolder {
        @BindView(R.id.cardTaskTitle)
        TextView mCardTaskTitle;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.timeDesc)
        TextView mTimeDesc;
        @BindView(R.id.energeDesc)
        TextView mEnergeDesc;
        @BindView(R.id.coinDesc)
        TextView mCoinDesc;
        @BindView(R.id.rewardImg)
        ImageView mRewardImg;
        @BindView(R.id.cardAvatar)
        CircleImageView mCardAvatar;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.commentTxt)
        TextView mCommentTxt;
        @BindView(R.id.taskStateIndicator)
        ImageView mTaskStateIndicator;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(R.id.videoIndicator)
        View mVideoIndicator;

        /**
         * Both fields are set by show and read when a click happens, so a click always reports the
         * most recent bind.
         */
        private TaskAction mTaskAction;
        private TodayTaskInfo mTodayTaskInfo;

        ViewHolder(View view, int pos) {
            // Has to run before the listener and tag lines below, because it fills in mActionBtn
            // and mCardView.
            ButterKnife.bind(this, view);
            mActionBtn.setOnClickListener(mClickListener);
            // Stored so the adapter can look up this holder again from the card view alone.
            mCardView.setTag(this);
        }

        /**
         * One listener is shared by the action button and, for most actions, the main card area,
         * and both are throttled through the value 1000 passed to AfdlViewClickListener.
         */
        private AfdlViewClickListener mClickListener = new AfdlViewClickListener(1000) {
            @Override
            public void onFired(View v) {
                if (mOnTodayTaskCardActionListener != null) {
                    mOnTodayTaskCardActionListener.onCardClicked(mTaskAction, mTodayTaskInfo);
                }
            }
        };

        /**
         * The order matters: mTaskAction is set before setCardClickLisntener switches on it, and
         * showCommon resets the optional views before the per-type code turns some of them back
         * on.
         */
        public void show(TodayTaskInfo info) {
            mTodayTaskInfo = info;
            mTaskAction = TaskUtils.parseTaskAction(info);
            // 显示任务通用
            showCommon(info);

            // 显示单个任务
            switch (info.type) {
                case 1:
                case 4:
                    System.out.println("立即开始 ");
                    processPracticeTask(info);
                    break;
                case 2:
                    processJobTask(info);
                    break;
                // Other task types show only the common fields and the default action button.
                default:
                    break;

            }

            setCardClickLisntener();
        }

        /**
         * Hides every optional view at the start of each bind, because forceUpdateCard rebinds an
         * existing holder and the state from the previous bind would otherwise stay on screen.
         */
        private void showCommon(TodayTaskInfo info) {
            mCardTaskTitle.setText(info.title);
            mTaskFinishProgress.setImageLevel(info.stars);
            mTaskStateIndicator.setVisibility(View.GONE);
            mRewardImg.setVisibility(View.GONE);
            mCardAvatar.setVisibility(View.GONE);
            mCommentTxt.setVisibility(View.GONE);
            mVideoIndicator.setVisibility(View.GONE);
            // Clamps the value inside the shared info object itself, not just in the display. For
            // example, energy 12 with maxEnergy 10 is stored back as 10 and shown as 10 of 10.
            if (info.energy > info.maxEnergy) {
                info.energy = info.maxEnergy;
            }
            mEnergeDesc
                    .setText(getContext().getString(R.string.TxtNumberFormater, info.energy, info.maxEnergy));
            if (info.gold > info.maxGold) {
                info.gold = info.maxGold;
            }
            mCoinDesc.setText(getContext().getString(R.string.TxtNumberFormater, info.gold, info.maxGold));
        }

        /**
         * Practice cards show the recorded time once exerciseTime is positive. mTimeDesc's
         * visibility is left alone when there is no time, so it keeps whatever it had before.
         */
        private void processPracticeTask(TodayTaskInfo info) {
            mActionBtn.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            // Clears any icon that an earlier video-job bind on this holder left on the button.
            mActionBtn.setCompoundDrawables(null, null, null, null);
            if (info.exerciseTime > 0) {
                mTimeDesc.setText(CommonTimeFormater.formatRecordedTime(info.exerciseTime));
                mTimeDesc.setVisibility(View.VISIBLE);
                mActionBtn.setVisibility(View.VISIBLE);
                // Example: 2 stars of 3 shows the upgrade text along with the reminder, while 3 of
                // 3 shows the keep-going text.
                if (info.stars < info.maxStars) {
                    mActionBtn.setText(R.string.TxtTaskUpgrade);
                    setCommentDetail("", info.reminder);
                } else {
                    mActionBtn.setText(R.string.TxtKeepGoing);
                }
            } else {
                mActionBtn.setText(R.string.TxtStartNow);
                mActionBtn.setVisibility(View.VISIBLE);
                setCommentDetail("", info.reminder);
            }
            // This check runs for both branches, so a card at full stars always shows the state
            // indicator and the reward image.
            if (info.stars >= info.maxStars) {
                mTaskStateIndicator.setVisibility(View.VISIBLE);
                mRewardImg.setVisibility(View.VISIBLE);
                mRewardImg.setImageResource(R.drawable.pic_home_supergood_normal);
            }
        }

        private void processJobTask(TodayTaskInfo info) {
            // Puts six spaces in front of the title while mVideoIndicator is made visible beside
            // it.
            mCardTaskTitle.setText(formatVideoTitle(info.title));
            mVideoIndicator.setVisibility(View.VISIBLE);
            mActionBtn.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            Drawable leftDrb = null;
            mActionBtn.setVisibility(View.VISIBLE);
            String actionStr = "";
            // An unknown status hides the button, and it is then given a null icon and empty text.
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
                    mActionBtn.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionStr = getContext().getString(R.string.TxtViewTeacherComment);
                    setCommentDetail("", info.reminder);
                    break;
                case 4:
                    leftDrb = ResourceUtils.mTaskShipin;
                    actionStr = getContext().getString(R.string.TxtTaskCommitVideo);
                    // Status 4 shows the avatar and description from the info, where the other
                    // statuses show the reminder with an empty avatar.
                    setCommentDetail(info.avatar, info.description);
                    break;
                case 5:
                    leftDrb = ResourceUtils.mTaskWancheng;
                    mActionBtn.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionStr = getContext().getString(R.string.TxtFinishTask);
                    setCommentDetail("", info.reminder);
                    break;
                default:
                    mActionBtn.setVisibility(View.GONE);
                    break;
            }
            // setCompoundDrawables uses the drawable's existing bounds, so the shared
            // ResourceUtils drawables need their bounds set beforehand or the icon will not show.
            mActionBtn.setCompoundDrawables(leftDrb, null, null, null);
            mActionBtn.setText(actionStr);
            // 显示错误状态
            if (VideoTaskUtils.getInstance().isContainError(info.taskId) && info.status == 1) {
                mTaskStateIndicator.setImageResource(R.drawable.pic_home_card_shibai);
                mTaskStateIndicator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the avatar and the comment together, and hands the image loader both the URL and a
         * placeholder resource.
         */
        private void setCommentDetail(String avatar, String comment) {
            mCardAvatar.setVisibility(View.VISIBLE);
            mCommentTxt.setVisibility(View.VISIBLE);
            mCommentTxt.setText(comment);
            MImageDisplayer.getInstance().displayUrl(mCardAvatar, R.drawable.pic_home_touxiang_normal,
                    avatar);
        }

        /**
         * TASK_ACTION_NONE and the three finish actions all fall into the same case, which stops
         * the main card area from taking clicks. Every other action routes card taps to the same
         * listener as the button.
         */
        private void setCardClickLisntener() {
            switch (mTaskAction) {
                case TASK_ACTION_NONE:
                    // 完成自主练习任务
                case TASK_ACTION_FINISH_FREE_PRACTICE_TASK:
                case TASK_ACTION_FINISH_TASK_PRACTICE:
                case TASK_ACTION_FINISH_VIDEO_TASK:
                    mCardMainView.setOnClickListener(null);
                    break;
                default:
                    mCardMainView.setOnClickListener(mClickListener);
                    break;
            }

        }

        /**
         * Returns the video indicator for any source string that Html passes in.
         */
        private Html.ImageGetter mImageGetter = new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                return ResourceUtils.mTaskVideoIndicator;
            }
        };

        /**
         * Each holder gets its own span, and ALIGN_BASELINE picks the centred branch in draw.
         */
        private VideoSpan mDynamicDrawableSpan = new VideoSpan(DynamicDrawableSpan.ALIGN_BASELINE);

        private String formatVideoTitle(String title) {
            return "      " + title;
        }

    }

}
