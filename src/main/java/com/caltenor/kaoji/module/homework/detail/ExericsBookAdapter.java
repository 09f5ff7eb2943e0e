/*
 * Turns a list of book timeline events into rows of two layouts. Events with eventType 4 use the
 * free-practice row and every other event uses the assignment row. The assignment row's show
 * resets its optional views, then shows the assignment, upload or teacher-comment state for
 * eventType 1, 2 or 3. Both row kinds read the previous item through getData to decide whether to
 * draw a date header, and the last row also shows a closing date. Taps on assignment rows go to
 * mHomeWorkActionListener with the row's item and position, except the play button, which opens
 * the student video for comment or plays the demo; upload state comes from VideoTaskUtils by the
 * item's taskId.
 */
package com.caltenor.kaoji.module.homework.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.db.bean.VideoHomeWork;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.kaoji.utils.VideoUtils;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.kaoji.utils.task.VideoTaskUtils;
import com.caltenor.proto.Data;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:    练习本适配器
 */
public class ExericsBookAdapter extends CommonAdapter<Data.BookTimeline, CommonViewHolder> {

    /**
     * Shared by every adapter instance; formats a deadline as day, month and four-digit year
     * separated by dots.
     */
    private static SimpleDateFormat mDeadLineFormatter = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Receives take, submit and retake requests from assignment rows; when it is null those taps
     * are ignored, and the take tap then plays no click sound either.
     */
    public HomeWorkActionListener mHomeWorkActionListener;
    /**
     * Loaded as the icon of an eventType 1 row that has no student video yet.
     */
    public String mTeacherAvatar = "";

    public ExericsBookAdapter(Context context) {
        super(context);
    }

    /**
     * The new list is stored before the notify call, so the rows rebuild from the new data.
     */
    @Override
    public void setDataList(List<Data.BookTimeline> dataList) {
        super.setDataList(dataList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * For example, eventType 4 gives type 1, the practice row, while 1, 2, 3 or any other value
     * gives type 0, the assignment row.
     */
    @Override
    public int getItemViewType(int position) {
        Data.BookTimeline bt = getData(position);
        // event type 4 is a free-practice entry, shown with the practice layout
        return bt.eventType == 4 ? 1 : 0;
    }

    /**
     * The layout chosen here and the holder chosen below must agree: type 0 pairs
     * exerics_book_item with the assignment holder and type 1 pairs eboo_free_practice_item with
     * the practice holder, since each binder requires its own view ids.
     */
    @Override
    public View onCreateView(int position, LayoutInflater inflater, int viewType) {
        return viewType == 0 ? inflater.inflate(R.layout.exerics_book_item, null) : inflater.inflate(R.layout.eboo_free_practice_item, null);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(int position, View view, int viewType) {
        return viewType == 0 ? new ExericsBookVideoViewHolder(view) : new ExericsBookPracticeViewHolder(view);
    }

    /**
     * The cast relies on onCreateViewHolder having made the holder for the same viewType.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position, Data.BookTimeline item, int viewType) {
        if (viewType == 0)
            ((ExericsBookVideoViewHolder) holder).show(item, position);
        else
            ((ExericsBookPracticeViewHolder) holder).show(item, position);
    }

    /**
     * Row for every event type except 4. show must run on each bind, because it rewrites all
     * visible state as well as the stored item and position that the click handlers use.
     */
    protected class ExericsBookVideoViewHolder extends CommonViewHolder {

        /**
         * Item and position from the latest show call; the click handlers pass these to the
         * listener, so a tap reports whatever this row last displayed.
         */
        private Data.BookTimeline mBookTimeline;
        private int mPosition;

        @BindView(R.id.timeLineParent)
        LinearLayout mTimeLineParent;

        @BindView(R.id.topTimeLine)
        View mTopTimeLine;

        @BindView(R.id.exericsImg)
        CircleImageView mExericsImg;

        @BindView(R.id.eBookTitle)
        TextView mEBookTitle;

        @BindView(R.id.eBookType)
        TextView mEBookType;

        @BindView(R.id.eBookComment)
        TextView mEBookComment;

        @BindView(R.id.eBookDeadline)
        TextView mEBookDeadline;

        @BindView(R.id.rewardEnerge)
        TextView mRewardEnerge;

        @BindView(R.id.rewardCoin)
        TextView mRewardCoin;

        @BindView(R.id.eBookStatus)
        TextView mEBookStatus;

        @BindView(R.id.teacherGiftLevel)
        ImageView mTeacherGiftLevel;

        @BindView(R.id.teacherGiftLayout)
        LinearLayout mTeacherGiftLayout;

        @BindView(R.id.videoBtn)
        TextView mVideoBtn;

        @BindView(R.id.videoLayout)
        LinearLayout mVideoLayout;

        @BindView(R.id.videoThumb)
        ImageView mVideoThumb;

        @BindView(R.id.playBtn)
        ImageView mPlayBtn;

        @BindView(R.id.videoDesc)
        TextView mVideoDesc;

        @BindView(R.id.progressBar)
        RoundCornerProgressBar mProgressBar;

        @BindView(R.id.uploadBtn)
        TextView mUploadBtn;

        @BindView(R.id.uploadSuccess)
        TextView mUploadSuccess;

        @BindView(R.id.uploadingTxt)
        TextView mUploadingTxt;

        @BindView(R.id.ebookTime)
        TextView mEbookTime;

        @BindView(R.id.audioPlayIndicator)
        ImageView mAudioPlayIndicator;

        @BindView(R.id.audioPlayStateDesc)
        TextView mAudioPlayStateDesc;

        @BindView(R.id.audioBtn)
        ImageView mAudioBtn;

        @BindView(R.id.audioLayout)
        RelativeLayout mAudioLayout;

        @BindView(R.id.reTakeBtn)
        TextView mReTakeBtn;

        @BindView(R.id.submitBtn)
        TextView mSubmitBtn;

        @BindView(R.id.submintLayout)
        LinearLayout mSubmintLayout;

        private VideoHomeWork mUnUploadVideoHomeWork;

        @BindView(R.id.ebookTimeBottom)
        TextView mEbookTimeBottom;

        @BindView(R.id.bottomDateLayout)
        FrameLayout mBottomDateLayout;


        public ExericsBookVideoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields, and show would reach null views without
            // it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Order matters: the date header and timeline are set first, init then hides every
         * optional view, and only after that do the title, reward, icon and state helpers turn
         * parts back on. A helper run before init would have its views hidden again.
         */
        public void show(Data.BookTimeline bookTimeline, int pos) {
            this.mPosition = pos;
            this.mBookTimeline = bookTimeline;
            // The header and bottom date start hidden and the top line visible, then the checks
            // below adjust them, so a holder never keeps the previous item's choice.
            mEbookTime.setVisibility(View.GONE);
            mTopTimeLine.setVisibility(View.VISIBLE);
            mBottomDateLayout.setVisibility(View.GONE);
            // The header text is filled even when the header stays hidden, so the checks below
            // only need to decide visibility.
            mEbookTime.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, CommonTimeFormater.formatDay(bookTimeline.eventTime), CommonTimeFormater.formatMonth(bookTimeline.eventTime))));

            // The first row has no line above it and, in this holder, never shows the header.
            if (pos == 0) {
                mTopTimeLine.setVisibility(View.INVISIBLE);
            } else {
                // A header appears only where this item's month-day text differs from the previous
                // item's. For example, consecutive events that format to the same month-day share
                // one header on the first of them, or have none if that first is row 0.
                Data.BookTimeline lastTimeLine = getData(pos - 1);
                String lastDay = CommonTimeFormater.formatMonthDay(lastTimeLine.eventTime);
                String curDay = CommonTimeFormater.formatMonthDay(bookTimeline.eventTime);
                if (!lastDay.equals(curDay))
                    mEbookTime.setVisibility(View.VISIBLE);
            }

            // Only the last row shows the bottom date, filled with its own event time.
            if (pos==getCount()-1){
                mBottomDateLayout.setVisibility(View.VISIBLE);
                mEbookTimeBottom.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, CommonTimeFormater.formatDay(bookTimeline.eventTime), CommonTimeFormater.formatMonth(bookTimeline.eventTime))));
            }
            init(bookTimeline);
            setEbookTitle(bookTimeline);
            setReward(bookTimeline);
            showEbookIcon(bookTimeline, pos);
            // eventType 1 shows the assignment, 2 the upload and 3 the teacher comment; any other
            // value keeps only the title, reward and icon set above.
            switch (bookTimeline.eventType) {
                case 1:
                    showEbookAssingenmentState(bookTimeline);
                    break;
                case 2:
                    showEbookUploadState(bookTimeline);
                    break;
                case 3:
                    showEbookCommentState(bookTimeline);
                    break;
            }
        }

        /**
         * Take request from videoBtn; unlike onClick(View), the click sound plays only when a
         * listener is set.
         */
        @OnClick({R.id.videoBtn})
        public void onClick() {
            if (mHomeWorkActionListener != null) {
                CommonSoundEffecUtils.playCommonClickSoundEffect();
                mHomeWorkActionListener.onTakeRequest(mBookTimeline, mPosition);
            }
        }

        /**
         * Shared handler for the other four buttons, told apart by view id; the sound plays before
         * dispatch even when nothing handles the tap.
         */
        @OnClick({R.id.playBtn, R.id.uploadBtn, R.id.reTakeBtn, R.id.submitBtn})
        public void onClick(View view) {
            CommonSoundEffecUtils.playCommonClickSoundEffect();
            switch (view.getId()) {
                // A student video takes priority and opens the comment screen with videoId;
                // otherwise the demo path is played, and with neither the tap does nothing.
                case R.id.playBtn:
                    if (mBookTimeline != null) {
                        if (mBookTimeline.stuVideo != null)
                            VideoCommentActivity.enter(mBookTimeline.videoId, mBookTimeline.stuVideo);
                        else {
                            if (mBookTimeline.demoVideo != null)
                                VideoUtils.playVideo(mBookTimeline.demoVideo.demoPath);
                        }
                    }
                    break;
                // uploadBtn and submitBtn send the same submit request.
                case R.id.uploadBtn:
                case R.id.submitBtn:
                    if (mHomeWorkActionListener != null)
                        mHomeWorkActionListener.onSubmitRequest(mBookTimeline, mPosition);
                    break;
                case R.id.reTakeBtn:
                    if (mHomeWorkActionListener != null)
                        mHomeWorkActionListener.onReTakeRequest(mBookTimeline, mPosition);
                    break;
            }
        }

        /**
         * Puts every optional view into its hidden default, including the audio sample's label and
         * static indicator, so the state helpers only turn on what applies.
         */
        private void init(Data.BookTimeline timeline) {
            mUploadSuccess.setVisibility(View.GONE);
            mUploadBtn.setVisibility(View.GONE);
            mVideoDesc.setVisibility(View.GONE);
            mTeacherGiftLayout.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.GONE);
            mEBookType.setVisibility(View.GONE);
            mEBookComment.setVisibility(View.GONE);
            mEBookDeadline.setVisibility(View.GONE);
            mEBookStatus.setVisibility(View.GONE);
            mVideoBtn.setVisibility(View.GONE);
            mRewardEnerge.setVisibility(View.GONE);
            mRewardCoin.setVisibility(View.GONE);
            mAudioLayout.setVisibility(View.GONE);
            mAudioPlayStateDesc.setText(R.string.TxtPlayAudioSample);
            // Stops any animation left on the indicator before its background is reset.
            mAudioPlayIndicator.clearAnimation();
            mAudioPlayIndicator.setBackgroundResource(R.drawable.bt_sclx_yinpin_03);
            mSubmintLayout.setVisibility(View.GONE);
            mUploadingTxt.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        }

        private void setEbookTitle(Data.BookTimeline bookTimeline) {
            mEBookTitle.setText(bookTimeline.title);
        }

        /**
         * Only row 0 gets the highlighted icon variant. An eventType 1 row without a student video
         * shows the teacher avatar instead, and its position test reads mPosition, which show has
         * already set to pos.
         */
        private void showEbookIcon(Data.BookTimeline bookTimeline, int pos) {
            switch (bookTimeline.eventType) {
                case 1:
                    if (bookTimeline.stuVideo != null)
                        mExericsImg.setImageResource(mPosition == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
                    else
                        MImageDisplayer.getInstance().displayAvatar(mTeacherAvatar, mExericsImg);
                    break;
                case 2:
                    mExericsImg.setImageResource(pos == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
                    break;
                case 3:
                    mExericsImg.setImageResource(pos == 0 ? R.drawable.ic_zuoyeben_pigai_hl : R.drawable.ic_zuoyeben_pigai_normal);
                    break;
                case 4:
                    mExericsImg.setImageResource(pos == 0 ? R.drawable.ic_zuoyeben_xiaolian_hl : R.drawable.ic_zuoyeben_xiaolian_normal);
                    break;
            }
        }

        /**
         * For an assignment the student has recorded: shows the recorded thumbnail and the submit
         * controls by default, then lets the upload task state in VideoTaskUtils override them.
         */
        private void showEbookLocalUnUploadRecord(Data.BookTimeline bookTimeline) {
            mSubmintLayout.setVisibility(View.VISIBLE);
            mUploadBtn.setVisibility(View.GONE);
            setLocalVideoComponent(bookTimeline);
            mExericsImg.setImageResource(mPosition == 0 ? R.drawable.ic_zuoyeben_spzuoye_hl : R.drawable.ic_zuoyeben_spzuoye_normal);
            // A failed upload for this taskId shows the upload button again, and the submit
            // controls hide only when the failed record itself is found.
            if (VideoTaskUtils.getInstance().isContainError(bookTimeline.taskId)) {
                mUploadBtn.setVisibility(View.VISIBLE);
                VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().getErrorHomeWorkByTaskId(bookTimeline.taskId);
                if (videoHomeWork != null) {
                    mUnUploadVideoHomeWork = videoHomeWork;
                    mSubmintLayout.setVisibility(View.GONE);
                }
            } else {
                // With no error, an upload in progress for this taskId replaces the submit
                // controls with the uploading label and the progress bar.
                VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().getUploadingVideoTaskByTaskId(bookTimeline.taskId);
                if (videoHomeWork != null) {
                    mSubmintLayout.setVisibility(View.GONE);
                    mUploadingTxt.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(videoHomeWork.getProgress().intValue());
                }
            }
        }

        /**
         * eventType 1: a recorded student video switches to the local-record view; otherwise the
         * demo, deadline, type, requirement and record button are shown.
         */
        private void showEbookAssingenmentState(Data.BookTimeline bookTimeline) {
            if (bookTimeline.stuVideo != null) {
                showEbookLocalUnUploadRecord(bookTimeline);
            } else {
                setVideoComponent(bookTimeline);

                mEBookDeadline.setVisibility(View.VISIBLE);
                mEBookDeadline.setText(formatDeadLine(bookTimeline.expirationTime));

                mEBookType.setVisibility(View.VISIBLE);
                mEBookType.setText("作业类型: " + bookTimeline.typeStr);
                // The type line is first shown and then hidden again when typeStr is empty, so an
                // empty type leaves no bare label.
                if (TextUtils.isEmpty(bookTimeline.typeStr))
                    mEBookType.setVisibility(View.GONE);

                mEBookComment.setVisibility(View.VISIBLE);
                mEBookComment.setText("练习要求: " + bookTimeline.requirement);
                mAudioLayout.setVisibility(View.GONE);
                if (!bookTimeline.disable)
                    mVideoBtn.setText(getContext().getString(R.string.TxtRecordVideoForTeacher));
                else
                    mVideoBtn.setText(getContext().getString(R.string.TxtRecorded));
                mVideoBtn.setVisibility(View.VISIBLE);
                // A disabled item keeps the button visible but unclickable and labelled as
                // recorded. setEnabled is written on every call because init does not reset it.
                mVideoBtn.setEnabled(!bookTimeline.disable);
                if (bookTimeline.demoVideo != null) {
                    // demo type 1 is a video sample, type 2 an audio sample
                    if (bookTimeline.demoVideo.type == 1) {
                        mVideoDesc.setText(R.string.TxtViewVideoHomeWorkDemo);
                        mVideoDesc.setVisibility(View.VISIBLE);
                    } else if (bookTimeline.demoVideo.type == 2) {
                        setAudioSampleCompent(bookTimeline);
                    }
                }
            }
        }

        /**
         * eventType 2: shows the student's video, if the item has one, labelled as their homework,
         * with the uploaded mark when stuVideo is set; otherwise only a failed local upload brings
         * back a thumbnail and the upload button.
         */
        private void showEbookUploadState(Data.BookTimeline bookTimeline) {
            setStudentVideoCompent(bookTimeline);
            mVideoDesc.setText(R.string.TxtMyVideoHomeWork);
            mVideoDesc.setVisibility(View.VISIBLE);
            if (bookTimeline.stuVideo != null) {
                mUploadSuccess.setVisibility(View.VISIBLE);
            } else {
                // Here the thumbnail comes from the failed record's local video path, since the
                // item itself has no student video.
                if (VideoTaskUtils.getInstance().isContainError(bookTimeline.taskId)) {
                    mUploadBtn.setVisibility(View.VISIBLE);
                    VideoHomeWork videoHomeWork = VideoTaskUtils.getInstance().getErrorHomeWorkByTaskId(bookTimeline.taskId);
                    if (videoHomeWork != null) {
                        mUnUploadVideoHomeWork = videoHomeWork;
                        mVideoLayout.setVisibility(View.VISIBLE);
                        displayImag(videoHomeWork.getVideoPath(), mVideoThumb);
                    }
                }
            }
        }

        /**
         * eventType 3: the student video together with the teacher's star rating and verdict.
         */
        private void showEbookCommentState(Data.BookTimeline bookTimeline) {
            setStudentVideoCompent(bookTimeline);
            mTeacherGiftLayout.setVisibility(View.VISIBLE);
            // stars becomes the image level, so the gift drawable takes its look from that number;
            // for example, 3 stars selects level 3.
            mTeacherGiftLevel.setImageLevel(bookTimeline.stars);
            mEBookStatus.setVisibility(View.VISIBLE);
            mEBookStatus.setText(bookTimeline.commentState ? R.string.TxtPracticeEnough : R.string.TxtShouldPracticeMore);
            mVideoDesc.setText(R.string.TxtHomeWorkTeacherComment);
            mVideoDesc.setVisibility(View.VISIBLE);
        }

        /**
         * The three thumbnail helpers differ only in their source: this one and the student helper
         * read stuVideo and the assignment helper reads demoVideo. Each shows the video area only
         * when its source is non-null.
         */
        private void setLocalVideoComponent(Data.BookTimeline bookTimeline) {
            if (bookTimeline.stuVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                displayImag(bookTimeline.stuVideo.thumbnail, mVideoThumb);
            }
        }

        private void setVideoComponent(Data.BookTimeline bookTimeline) {
            if (bookTimeline.demoVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                displayImag(bookTimeline.demoVideo.thumbnail, mVideoThumb);
            }
        }

        private void setStudentVideoCompent(Data.BookTimeline bookTimeline) {
            if (bookTimeline.stuVideo != null) {
                mVideoLayout.setVisibility(View.VISIBLE);
                displayImag(bookTimeline.stuVideo.thumbnail, mVideoThumb);
            }
        }

        /**
         * Reached only when demoVideo is non-null; the audio layout stays hidden when demoPath is
         * empty.
         */
        private void setAudioSampleCompent(Data.BookTimeline bookTimeline) {
            if (!TextUtils.isEmpty(bookTimeline.demoVideo.demoPath)) {
                mAudioLayout.setVisibility(View.VISIBLE);
                mAudioPlayStateDesc.setText(R.string.TxtPlayAudioSample);
                mAudioPlayIndicator.setBackgroundResource(R.drawable.bt_sclx_yinpin_03);
            }
        }

        /**
         * Only turns views on; hiding zero or negative amounts is left to init, which runs earlier
         * in show.
         */
        private void setReward(Data.BookTimeline bookTimeline) {
            if (bookTimeline.energy > 0) {
                mRewardEnerge.setVisibility(View.VISIBLE);
                mRewardEnerge.setText(String.valueOf(bookTimeline.energy));
            }
            if (bookTimeline.gold > 0) {
                mRewardCoin.setVisibility(View.VISIBLE);
                mRewardCoin.setText(String.valueOf(bookTimeline.gold));
            }
        }

        /**
         * VideoUtils.isLocal decides between loading a file from the device and loading a remote
         * cover into the same ImageView.
         */
        private void displayImag(String url, ImageView imageView) {
            if (VideoUtils.isLocal(url))
                MImageDisplayer.getInstance().displayLocal(imageView, 0, url);
            else
                MImageDisplayer.getInstance().displayCover(url, imageView);
        }
    }

    /**
     * deadLine is read as seconds since the epoch. Widening to long before multiplying avoids int
     * overflow: 2,000,000,000 × 1000 would wrap in int but fits in long.
     */
    private static String formatDeadLine(int deadLine) {
        return "截止日期: " + mDeadLineFormatter.format(new Date((long) deadLine * 1000));
    }

    /**
     * Integer division by 60 rounds down and a zero is raised to 1: 150 gives 2, 60 gives 1, and
     * 45 gives 0 and then 1.
     */
    private int formatExerciseTime(int exerciseTime) {
        exerciseTime = exerciseTime / 60;
        if (exerciseTime == 0) exerciseTime = 1;
        return exerciseTime;
    }

    /**
     * Row for eventType 4. It has no init step, so show and setReward set every view's visibility
     * themselves on each call.
     */
    protected class ExericsBookPracticeViewHolder extends CommonViewHolder {

        @BindView(R.id.topTimeLine)
        ImageView mTopTimeLine;

        @BindView(R.id.bottomTimeLine)
        ImageView mBottomTimeLine;

        @BindView(R.id.ebookTime)
        TextView mEbookTime;

        @BindView(R.id.exericsImg)
        CircleImageView mExericsImg;

        @BindView(R.id.eFreePracticeTitle)
        TextView mEFreePracticeTitle;

        @BindView(R.id.rewardEnerge)
        TextView mRewardEnerge;

        @BindView(R.id.rewardCoin)
        TextView mRewardCoin;

        @BindView(R.id.contentDivider)
        View mContentDivider;

        @BindView(R.id.ebookTimeBottom)
        TextView mEbookTimeBottom;

        @BindView(R.id.bottomDateLayout)
        FrameLayout mBottomDateLayout;

        public ExericsBookPracticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The icon comes first; then visibility defaults are set before the timeline checks
         * override them.
         */
        protected void show(Data.BookTimeline bookTimeline, int pos) {
            showEbookIcon(pos);
            mEbookTime.setVisibility(View.GONE);
            mTopTimeLine.setVisibility(View.VISIBLE);
            mEbookTime.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, CommonTimeFormater.formatDay(bookTimeline.eventTime), CommonTimeFormater.formatMonth(bookTimeline.eventTime))));
            // The title embeds the result of formatExerciseTime, so an exerciseTime of 150 fills
            // in 2.
            mEFreePracticeTitle.setText(getContext().getString(R.string.TxtEbookPracticeDesc, formatExerciseTime(bookTimeline.exerciseTime)));
            mContentDivider.setVisibility(View.GONE);
            mBottomDateLayout.setVisibility(View.GONE);
            // On the first row, INVISIBLE hides the top line but keeps its space, while GONE
            // removes the bottom line's space entirely.
            if (pos == 0) {
                mTopTimeLine.setVisibility(View.INVISIBLE);
                mBottomTimeLine.setVisibility(View.GONE);
                mContentDivider.setVisibility(View.VISIBLE);
            } else {
                Data.BookTimeline lastTimeLine = getData(pos - 1);
                String lastDay = CommonTimeFormater.formatMonthDay(lastTimeLine.eventTime);
                String curDay = CommonTimeFormater.formatMonthDay(bookTimeline.eventTime);
                // Same day as the previous row: the continuing bottom line replaces the top line,
                // and no header or divider is drawn.
                mTopTimeLine.setVisibility(View.GONE);
                mBottomTimeLine.setVisibility(View.VISIBLE);
                // A new day brings back the header, the top line and the divider, as on row 0 but
                // with the header visible.
                if (!lastDay.equals(curDay)) {
                    mEbookTime.setVisibility(View.VISIBLE);
                    mTopTimeLine.setVisibility(View.VISIBLE);
                    mBottomTimeLine.setVisibility(View.GONE);
                    mContentDivider.setVisibility(View.VISIBLE);
                }
            }

            // The last row adds the closing date, as in the assignment row.
            if (pos==getCount()-1){
                mBottomDateLayout.setVisibility(View.VISIBLE);
                mEbookTimeBottom.setText(Html.fromHtml(getContext().getString(R.string.TxtEbookTimeDesc, CommonTimeFormater.formatDay(bookTimeline.eventTime), CommonTimeFormater.formatMonth(bookTimeline.eventTime))));
            }
            // This row's own setReward handles both states, since no init step ran here.
            setReward(bookTimeline);
        }

        /**
         * Amounts of zero or less hide that reward view.
         */
        private void setReward(Data.BookTimeline bookTimeline) {
            if (bookTimeline.energy > 0) {
                mRewardEnerge.setVisibility(View.VISIBLE);
                mRewardEnerge.setText(String.valueOf(bookTimeline.energy));
            } else {
                mRewardEnerge.setVisibility(View.GONE);
            }
            if (bookTimeline.gold > 0) {
                mRewardCoin.setVisibility(View.VISIBLE);
                mRewardCoin.setText(String.valueOf(bookTimeline.gold));
            } else {
                mRewardCoin.setVisibility(View.GONE);
            }
        }

        /**
         * The highlighted face icon is used only at row 0.
         */
        private void showEbookIcon(int pos) {
            mExericsImg.setImageResource(pos == 0 ? R.drawable.ic_zuoyeben_xiaolian_hl : R.drawable.ic_zuoyeben_xiaolian_normal);
        }
    }

}
