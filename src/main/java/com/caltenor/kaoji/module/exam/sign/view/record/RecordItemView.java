/*
 * Drives one recording item for an exam subject. It shows the subject's name and requirement and a
 * track or title line, and switches between a select-button, a title-edit and a watch-hint layout.
 * Video work goes to a RecordVideoProcesser that getRecordProcess builds on first use by inflating
 * the video stub; refreshSubjectView and showRecordedVideo both pass through it. The constructor's
 * subject is shared state: setTrack writes its track id and name, and the display methods read
 * them along with a title saved in Preferences per subject sid. populateSubject fills the static
 * text and refreshes the video part only when the subject's result is non-zero.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.StorageUtils;
import app.ui.dialog.ImageDialog;

import butterknife.BindView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.ExamSignPresenter;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.kaoji.module.exam.sign.process.record.RecordVideoProcesser;
import com.caltenor.proto.Data.Subject;
import com.caltenor.proto.Data.VideoInfo;

public class RecordItemView extends BaseSignView {
    @BindView(R.id.recordTitle)
    public TextView mRecordTitle;
    @BindView(R.id.trackName)
    public TextView mTrackName;
    @BindView(R.id.selectBtn)
    public TextView mSelectBtn;
    @BindView(R.id.titleEdit)
    public EditText titleEdit;
    @BindView(R.id.videoItemStub)
    public ViewStub mVideoItemStub;
    @BindView(R.id.examDesc)
    public TextView mExamDesc;
    @BindView(R.id.contentLayout)
    public LinearLayout mContentLayout;
    @BindView(R.id.actionBtn)
    public TextView mActionBtn;
    @BindView(R.id.ll_record_watch_play_hint)
    public LinearLayout llRecordWatchPlayHint;
    @BindView(R.id.record_watch_play_hint)
    public ImageView recordWatchPlayHint;
    @BindView(R.id.rl_record_main_hint)
    public RelativeLayout rlRecordMainHint;
    @BindView(R.id.iv_record_main_hint)
    public ImageView ivRecordMainHint;
    @BindView(R.id.actionBtn_simulator)
    public TextView actionBtnSimulator;
    @BindView(R.id.actionBtn_offical)
    public TextView actionBtnOffical;
    @BindView(R.id.ll_shizou_bottom_btn)
    public LinearLayout llShizouBottomBtn;
    /**
     * Null until getRecordProcess runs. hasUploadedVideo and updateTrackText read it directly, so
     * the processor must exist before they are called.
     */
    public RecordVideoProcesser recordProcess;
    /**
     * In this class it is set only by showRecordedVideo and cleared only by resetRecordViews.
     * updateTrackText picks its branch on whether it is null.
     */
    public VideoInfo videoInfo;
    private ExamSignPresenter signPresenter;
    private Subject subject;
    /**
     * Built on the first requirement tap and reused for every later one.
     */
    private ImageDialog messageDialog;

    public RecordItemView(View view, ExamSignPresenter signPresenter,Subject subject) {
        super(view);
        this.signPresenter = signPresenter;
        this.subject = subject;
        View.inflate(view.getContext(), R.layout.exam_record_item, null);
    }

    /**
     * A ViewStub can be inflated only once, so the processor, which inflates it, must be created
     * once; the null check ensures that.
     */
    private RecordVideoProcesser getRecordProcess() {
        if (recordProcess == null) {
            recordProcess = new RecordVideoProcesser(signPresenter.getContext(), signPresenter, new RecordVideoView(mVideoItemStub.inflate()));
        }
        return recordProcess;
    }

    private void dismissMessageDialog() {
        // Reached only from the dialog's own click listener, so messageDialog is already built
        // here.
        messageDialog.closeDialog();
    }

    private void showRequirementDialog(View view) {
        if (messageDialog == null) {
            ImageDialog.ImageDialogBuilder imageDialogBuilder = new ImageDialog.ImageDialogBuilder(CurrentActivity.getInstance().getActivity());
            imageDialogBuilder.setIconResource(0);
            // The requirement is read once, when the dialog is first built. Later changes to
            // subject.requirement do not reach it.
            imageDialogBuilder.setTitle(subject.requirement);
            imageDialogBuilder.setMessage(getContext().getString(R.string.TxtFuckOffBitch));
            imageDialogBuilder.setClickListener(() -> dismissMessageDialog());
            messageDialog = imageDialogBuilder.create();
        }
        messageDialog.show();
    }

    private void openShizouPage(View view) {
        StorageUtils.clearMemory();
        WebViewActivity.startForResult(signPresenter.getView().getFragment(), "https://web.example/h5/shizou.html", "", 0);
    }

    private void refreshSubjectView() {
        // Called first so recordProcess is non-null for the getContext calls below.
        getRecordProcess();
        mSelectBtn.setVisibility(View.GONE);
        rlRecordMainHint.setVisibility(View.GONE);
        mTrackName.setVisibility(View.VISIBLE);
        /*不同考试项目应该显示的不同**/
        switch (subject.type) {
            case 2: {
                String zitianTxt = Preferences.getInstance().getString("RECORD_ZITIAN_KEY" + subject.sid, "");
                // When no title is stored, the select-track hint string takes its place in the
                // description.
                mTrackName.setText(Html.fromHtml(recordProcess.getContext().getString(R.string.TxtSelectedTrackDesc, TextUtils.isEmpty(zitianTxt) ? recordProcess.getContext().getString(R.string.TxtSelectTrackHint) : zitianTxt)));
                mTrackName.setVisibility(View.GONE);
            }
            break;
            case 3: {
                mTrackName.setVisibility(View.GONE);
            }
            break;
            default:
                // An empty trackName is replaced by the select-track hint, as in the type 2 case.
                mTrackName.setText(Html.fromHtml(recordProcess.getContext().getString(R.string.TxtSelectedTrackDesc, TextUtils.isEmpty(subject.trackName) ? recordProcess.getContext().getString(R.string.TxtSelectTrackHint) : subject.trackName)));
                break;
        }
        // Hands the subject to the processor on every refresh, after the labels are set.
        getRecordProcess().setData(subject);
    }

    public void resetRecordViews() {
        // Setting GONE does not inflate the stub. Once the stub is inflated, ViewStub forwards
        // this call to the view that replaced it.
        mVideoItemStub.setVisibility(View.GONE);
        mTrackName.setVisibility(View.GONE);
        // Clears the upload state held by the processor, creating the processor first if needed.
        getRecordProcess().resetUploadViews();
        llRecordWatchPlayHint.setVisibility(View.GONE);
        titleEdit.setVisibility(View.GONE);
        mSelectBtn.setVisibility(View.VISIBLE);
        rlRecordMainHint.setVisibility(View.GONE);
        mActionBtn.setVisibility(View.VISIBLE);
        llShizouBottomBtn.setVisibility(View.GONE);
        // Dropping videoInfo makes hasUploadedVideo return false and sends updateTrackText down
        // its no-video branch.
        videoInfo = null;
    }

    public Subject getSubject() {
        return subject;
    }

    // True only when both the video and its snapshot point to non-local files
    public boolean hasUploadedVideo() {
        // A null videoInfo or an empty commitURL gives false without asking the processor. A
        // commitURL that isLocalPath accepts gives false even when the snapshot is remote.
        return videoInfo != null && !TextUtils.isEmpty(videoInfo.commitURL) && !recordProcess.isLocalPath(videoInfo.commitURL) && !recordProcess.isLocalPath(videoInfo.snapshot);
    }

    public void resetSelectButton() {
        mSelectBtn.setTextColor(Color.parseColor("#4b5369"));
        mSelectBtn.setCompoundDrawables(null, null, null, null);
    }

    public void showRecordedVideo(VideoInfo videoInfo) {
        // The labels are refreshed even for a null videoInfo. The method then returns without
        // storing anything, so a null call still rebuilds the track line.
        refreshSubjectView();
        if (videoInfo == null) {
            return;
        }
        this.videoInfo = videoInfo;
        // Copies the subject's current track onto the video info before the processor sees it, so
        // setTrack has to come first for a new track to be recorded.
        videoInfo.tid = subject.trackId;
        videoInfo.trackName = subject.trackName;
        getRecordProcess().applyVideoInfo(videoInfo);
        // These label and background changes are not reverted by resetRecordViews.
        mActionBtn.setText(R.string.TxtRetake);
        mActionBtn.setBackgroundResource(R.drawable.record_btn_green);
    }

    public void setTrack(String trackName, int trackId) {
        // Changes only the shared subject. Nothing is redrawn until showRecordedVideo,
        // populateSubject or updateTrackText runs.
        subject.trackId = trackId;
        subject.trackName = trackName;
    }

    /**
     * This method and the next two state methods each set the same six views, so a view added to
     * one state must be set in all three.
     */
    public void showSelectButtonState() {
        llRecordWatchPlayHint.setVisibility(View.GONE);
        titleEdit.setVisibility(View.GONE);
        mSelectBtn.setVisibility(View.VISIBLE);
        rlRecordMainHint.setVisibility(View.GONE);
        mActionBtn.setVisibility(View.VISIBLE);
        llShizouBottomBtn.setVisibility(View.GONE);
    }

    public void showWatchPlayHint() {
        llRecordWatchPlayHint.setVisibility(View.VISIBLE);
        titleEdit.setVisibility(View.GONE);
        mSelectBtn.setVisibility(View.GONE);
        rlRecordMainHint.setVisibility(View.VISIBLE);
        // The banner loads only when the presenter has a non-empty URL. Otherwise the image keeps
        // whatever it already shows.
        if (!TextUtils.isEmpty(signPresenter.bannerUrl))
            loadImage(signPresenter.bannerUrl, ivRecordMainHint);
        mActionBtn.setVisibility(View.VISIBLE);
        llShizouBottomBtn.setVisibility(View.GONE);
    }

    public void populateSubject() {
        mRecordTitle.setText(subject.name);
        // Only type 2 subjects prefill the title field, taking the text from trackName.
        if (subject.type == 2) {
            titleEdit.setText(subject.trackName);
        }

        mExamDesc.setText(subject.requirement);

        // setOnClickListener replaces any earlier listener, so calling populateSubject again does
        // not stack handlers.
        mExamDesc.setOnClickListener((view) -> showRequirementDialog(view));

        recordWatchPlayHint.setOnClickListener((view) -> openShizouPage(view));
        mTrackName.setVisibility(View.GONE);
        // A zero result skips the refresh, leaving the video stub uninflated until some other
        // method needs the processor.
        if (subject.result != 0) {
            refreshSubjectView();
        }
    }

    public void showTitleEdit() {
        llRecordWatchPlayHint.setVisibility(View.GONE);
        titleEdit.setVisibility(View.VISIBLE);
        mSelectBtn.setVisibility(View.GONE);
        rlRecordMainHint.setVisibility(View.GONE);
        mActionBtn.setVisibility(View.VISIBLE);
        llShizouBottomBtn.setVisibility(View.GONE);
    }

    public void updateTrackText() {
        // With no video, the title field and select button are updated. With a video, only the
        // track line is.
        if (videoInfo == null) {
            switch (subject.type) {
                case 2: {
                    // Uses the same Preferences key as refreshSubjectView. An empty stored value
                    // falls back to trackName.
                    String zitianTxt = Preferences.getInstance().getString("RECORD_ZITIAN_KEY" + subject.sid, "");
                    if (!TextUtils.isEmpty(zitianTxt))
                        titleEdit.setText(zitianTxt);
                    else
                        titleEdit.setText(subject.trackName);
                }
                break;
            }
            mSelectBtn.setText(subject.trackName);
        } else {
            // recordProcess exists here when videoInfo was set by showRecordedVideo, which builds
            // the processor first.
            switch (subject.type) {
                case 2: {
                    String zitianTxt = Preferences.getInstance().getString("RECORD_ZITIAN_KEY" + subject.sid, "");
                    // No fallback here: an empty stored title gives the description with an empty
                    // name.
                    mTrackName.setText(Html.fromHtml(recordProcess.getContext().getString(R.string.TxtSelectedTrackDesc, zitianTxt)));
                }
                break;
                default:
                    mTrackName.setText(Html.fromHtml(recordProcess.getContext().getString(R.string.TxtSelectedTrackDesc, subject.trackName)));
                    break;
            }
        }

    }
}
