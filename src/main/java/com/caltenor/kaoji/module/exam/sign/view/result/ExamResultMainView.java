/*
 * Fills the results screen for one exam sign-up from a Data.ExamInfo plus an
 * Exam.FetchExamInfoResp, and handles the taps that expand its sections. bindData stores the
 * response, then branches on exam status: status 3 shows the in-review look, and status 4 branches
 * on the numeric result code to showPassResult or showFailResult. Both of those also fill four
 * vocal rating rows when the response carries vocalMusic. It then writes the profile text through
 * HTML-formatted string resources, appends a comment block and one VideoResultView per subject
 * into mTrackContainer, and adds error photos that open an image viewer. A Handler schedules a
 * delayed expand of the video track, and release drops that pending callback.
 */
package com.caltenor.kaoji.module.exam.sign.view.result;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.GenderText;
import app.action.AmountFormatter;

import app.storage.StorageUtils;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.kaoji.module.image.ImageViewerActivity;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exam;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Result card for one exam, built on BaseSignView; its public fields are filled by ButterKnife
 * from the ids in the annotations, and setupListeners reads two of them as soon as the constructor
 * has called super.
 */
public class ExamResultMainView extends BaseSignView {
    @BindView(R.id.videoBtn)
    public RelativeLayout mVideoBtn;
    @BindView(R.id.videoTitle)
    public TextView mVideoTitle;
    @BindView(R.id.videoArrow)
    public ImageView mVideoArrow;
    @BindView(R.id.videoTrackExpandLayout)
    public ExpandableRelativeLayout mVideoTrackExpandLayout;
    @BindView(R.id.trackContainer)
    public LinearLayout mTrackContainer;
    @BindView(R.id.videoBottomDivider)
    public View mVideoBottomDivider;
    @BindView(R.id.shareBtn)
    public TextView mShareBtn;

    @BindView(R.id.repeatBg)
    public ImageView mRepeatBg;

    @BindView(R.id.genderEdit)
    public TextView mGenderEdit;
    @BindView(R.id.gradeTxt)
    public TextView mGradeTxt;
    @BindView(R.id.nameEdit)
    public TextView mNameEdit;
    @BindView(R.id.idTypeEdit)
    public TextView mIdTypeEdit;
    @BindView(R.id.phoneEdit)
    public TextView mPhoneEdit;
    @BindView(R.id.guideTeacherTxt)
    public TextView mGuideTeacherTxt;
    @BindView(R.id.guideCenterTxt)
    public TextView mGuideCenterTxt;
    @BindView(R.id.emailTxt)
    public TextView mEmailTxt;
    @BindView(R.id.mailAddressrTxt)
    public TextView mMailAddressrTxt;
    @BindView(R.id.contractsTxt)
    public TextView mContractsTxt;
    @BindView(R.id.feeTxt)
    public TextView mFeeTxt;
    @BindView(R.id.examId)
    public TextView mExamId;
    @BindView(R.id.warrentImage)
    public RoundedImageView mWarrentImage;
    @BindView(R.id.avatarImage)
    public RoundedImageView mAvatarImage;
    @BindView(R.id.expandableLayout)
    public ExpandableRelativeLayout mExpandableLayout;

    @BindView(R.id.aboutIndicator)
    public ImageView mAboutIndicator;
    @BindView(R.id.examInfoBtn)
    public RelativeLayout mExamInfoBtn;
    @BindView(R.id.examArrow)
    public ImageView mExamArrow;
    @BindView(R.id.idNumberEdit)
    public TextView mIdNumberEdit;
    @BindView(R.id.birthdayTxt)
    public TextView mBirthdayTxt;
    @BindView(R.id.bookName)
    public TextView mBookName;
    @BindView(R.id.statusTxt)
    public TextView mStatusTxt;
    @BindView(R.id.resultContainer)
    public LinearLayout mResultContainer;
    @BindView(R.id.yinzhun)
    public TextView mYinzhun;
    @BindView(R.id.yinzhunType)
    public ImageView mYinzhunType;
    @BindView(R.id.yitai)
    public TextView mYitai;
    @BindView(R.id.yitaiType)
    public ImageView mYitaiType;
    @BindView(R.id.fasheng)
    public TextView mFasheng;
    @BindView(R.id.fashengType)
    public ImageView mFashengType;
    @BindView(R.id.qinggan)
    public TextView mQinggan;
    @BindView(R.id.qingganType)
    public ImageView mQingganType;
    @BindView(R.id.resultDesc)
    public TextView mResultDesc;
    @BindView(R.id.descTitle)
    public TextView mDescTitle;
    @BindView(R.id.descDetail)
    public TextView mDescDetail;
    @BindView(R.id.resultIndicator)
    public ImageView mResultIndicator;
    @BindView(R.id.institutionTxt)
    public TextView mInstitutionTxt;
    @BindView(R.id.someBullshit)
    public TextView mSomeBullshit;
    @BindView(R.id.examBanner)
    public ImageView mExamBanner;
    @BindView(R.id.descContainer)
    public LinearLayout mDescContainer;
    /**
     * signImgHeight has two uses: it is the height of each teacher signature image, and it is also
     * the top margin given to the result indicator in the default pass look.
     */
    @BindDimen(R.dimen.px_40)
    int signImgHeight;
    @BindDimen(R.dimen.px_10)
    int signImgLeftMargin;
    @BindDimen(R.dimen.px_116)
    int signImgWidth;
    @BindView(R.id.syLayout)
    public View mSyLayout;
    //============================= 资源分割 =======================//
    int reviewBgRes = R.drawable.bg_jieguo_zhuangtai_shenhe_01;
    /**
     * Background drawables for the result container: fail and pass here, and the in-review one
     * just above, which bindExamStatus uses for status 3.
     */
    int failBgRes = R.drawable.bg_jieguo_zhuangtai_shibai_01;
    int passBgRes = R.drawable.bg_jieguo_zhuangtai_tongguo_01;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * view. Its only job is the delayed toggle of the video track, which release cancels.
     */
    private Handler handler = new Handler();
    /**
     * Null until bindData sets it. showPassResult, showFailResult and addSubjectVideos all read
     * its vocalMusic, so none of them may run before bindData.
     */
    private Exam.FetchExamInfoResp examInfoResp;

    /**
     * Listeners go on right after construction, so the arrows rotate even for toggles that happen
     * before bindData.
     */
    public ExamResultMainView(View itemView) {
        super(itemView);
        setupListeners();
    }

    @OnClick({R.id.videoBtn, R.id.examInfoBtn, R.id.aboutIndicator})
    public void onClick(View view) {
        // Runs before every handled click, whichever of the three views was tapped.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.videoBtn:
                // The video track and the exam info section toggle on their own; the arrow
                // rotation comes from the listeners attached in setupListeners.
                mVideoTrackExpandLayout.toggle();
                break;
            case R.id.examInfoBtn:
                mExpandableLayout.toggle();
                break;
            case R.id.aboutIndicator:
                // Opens the status manual page in WebViewActivity, using whatever activity
                // CurrentActivity reports as its host.
                WebViewActivity.start(CurrentActivity.getInstance().getActivity(), "https://exam.example/h5/status_manual.html", "");
                break;
        }
    }

    //============================= 资源分割 =======================//
    private void showPassResult() {
        // Sets the default pass look first: a share button, a pass background and an excellent
        // indicator. When vocalMusic is present, the block below replaces the indicator and the
        // backgrounds.
        mShareBtn.setVisibility(View.VISIBLE);
        mResultContainer.setBackgroundResource(passBgRes);
        mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_youxiu);
        // Edits the indicator's existing LinearLayout params in place rather than replacing them,
        // so the cast only works if the indicator's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mResultIndicator.getLayoutParams();
        layoutParams.topMargin = signImgHeight;
        mSomeBullshit.setText(R.string.TxtStatusPassHint);
        mRepeatBg.setImageResource(R.drawable.result_pass_bg);
        mSomeBullshit.setVisibility(View.VISIBLE);
        mStatusTxt.setVisibility(View.GONE);
        //声乐信息
        mSyLayout.setVisibility(View.GONE);
        // With vocal scores present, the text rows and rating icons are shown, and the image
        // backgrounds give way to a flat colour that depends on the grade.
        if (null != examInfoResp.vocalMusic) {
            mYinzhun.setText(examInfoResp.vocalMusic.yinzhun);
            mQinggan.setText(examInfoResp.vocalMusic.qinggan);
            mFasheng.setText(examInfoResp.vocalMusic.fasheng);
            mYitai.setText(examInfoResp.vocalMusic.yitai);
            mSyLayout.setVisibility(View.VISIBLE);

            setRatingIcon(mYinzhunType, examInfoResp.vocalMusic.yinzhunType);
            setRatingIcon(mYitaiType, examInfoResp.vocalMusic.yitaiType);
            setRatingIcon(mFashengType, examInfoResp.vocalMusic.fashengType);
            setRatingIcon(mQingganType, examInfoResp.vocalMusic.qingganType);

            // Both start at 0, but showPassResult is only called for results 5, 6 and 7, so one
            // case always sets them. For example, result 6 picks the lianghao indicator and the
            // txtSyLianghao colour for both the container and mRepeatBg.
            int resultBgColor = 0, rightIndicatorRes = 0;
            switch (examInfoResp.info.result.result) {
                case 5:
                    rightIndicatorRes = R.drawable.pic_jieguo_zhuangtai_tongguo;
                    resultBgColor = R.color.txtSyTongguo;
                    break;
                case 6:
                    rightIndicatorRes = R.drawable.pic_jieguo_zhuangtai_lianghao;
                    resultBgColor = R.color.txtSyLianghao;
                    break;
                case 7:
                    rightIndicatorRes = (R.drawable.pic_jieguo_zhuangtai_youxiu);
                    resultBgColor = R.color.txtSyYouxiu;
                    break;
            }
            mResultIndicator.setImageResource(rightIndicatorRes);
            mResultContainer.setBackgroundColor(getContext().getResources().getColor(resultBgColor));
            mRepeatBg.setBackgroundColor(getContext().getResources().getColor(resultBgColor));
            // Clearing the image leaves only the background colour set just above, so mRepeatBg
            // shows a plain band matching the container.
            mRepeatBg.setImageResource(0);
        }
    }

    //============================= 资源分割 =======================//
    private void showFailResult() {
        // Shared by results 1, 2, 3, 4 and 8. Sharing is hidden here because no pass outcome
        // applies.
        mShareBtn.setVisibility(View.GONE);
        mRepeatBg.setImageResource(R.drawable.result_fail_bg);
        mResultContainer.setBackgroundResource(failBgRes);
        //声乐信息
        mSyLayout.setVisibility(View.GONE);
        // Same vocal rows as the pass path, filled from the same four fields.
        if (null != examInfoResp.vocalMusic) {
            mYinzhun.setText(examInfoResp.vocalMusic.yinzhun);
            mQinggan.setText(examInfoResp.vocalMusic.qinggan);
            mFasheng.setText(examInfoResp.vocalMusic.fasheng);
            mYitai.setText(examInfoResp.vocalMusic.yitai);
            mSyLayout.setVisibility(View.VISIBLE);

            setRatingIcon(mYinzhunType, examInfoResp.vocalMusic.yinzhunType);
            setRatingIcon(mYitaiType, examInfoResp.vocalMusic.yitaiType);
            setRatingIcon(mFashengType, examInfoResp.vocalMusic.fashengType);
            setRatingIcon(mQingganType, examInfoResp.vocalMusic.qingganType);

            // Whichever failing result led here, the vocal path uses one not-passed indicator and
            // one colour. This overwrites the indicator that bindResultStatus set just before
            // calling this method.
            int bgRes = R.drawable.pic_jieguo_zhuangtai_weitongguo;
            int resultBgColor = R.color.bgSyWeitongguo;
            mResultContainer.setBackgroundColor(getContext().getResources().getColor(resultBgColor));
            mRepeatBg.setImageResource(0);

            mRepeatBg.setBackgroundColor(getContext().getResources().getColor(resultBgColor));
            mResultIndicator.setImageResource(bgRes);
        }
    }

    /**
     * Only called for results above 4. It appends a comment view and then a divider to
     * mTrackContainer, ahead of the subject videos that addSubjectVideos adds later.
     */
    private void addTeacherComment(Data.ExamInfo examInfo) {
        Data.ExamResult result = examInfo.result;
        if (null == result) return;
        getView();
        // Inflated with no parent, so it takes its layout params from mTrackContainer when it is
        // added.
        View commentView = View.inflate(getContext(), R.layout.main_comment, null);
        mTrackContainer.addView(commentView);
        LinearLayout signContainer = commentView.findViewById(R.id.signContainer);
        signContainer.setVisibility(View.GONE);
        TextView commentTxt = commentView.findViewById(R.id.commentTxt);
        commentTxt.setText(result.description);
        getView();
        View divider = View.inflate(getContext(), R.layout.common_divder, null);
        mTrackContainer.addView(divider);

        //显示老师签名
        if (null != result.signUrl && result.signUrl.length > 0) {
            // One params object, signImgWidth by signImgHeight with signImgLeftMargin on the left,
            // is given to every signature image created in the loop.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = signImgWidth;
            layoutParams.height = signImgHeight;
            layoutParams.leftMargin = signImgLeftMargin;
            for (String s : result.signUrl
                    ) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                loadImage(s, imageView);
                signContainer.addView(imageView);
            }
        } else {
            // With no signature URLs, the examiner label is hidden and the comment text stands
            // alone.
            commentView.findViewById(R.id.examiner).setVisibility(View.GONE);
        }

    }

    /**
     * Shows error details only when all four guards pass. For example, status 4 with result 4 gets
     * the retake-reason title, results 1 and 2 get the invalid-reason title, and result 3 or any
     * pass shows nothing.
     */
    private void showErrorInfo(Data.ExamInfo examInfo) {
        Data.ExamErrorInfo errorInfo = examInfo.errInfo;
        if (null == errorInfo) return;
        if (examInfo.status != 4) return;
        if (null == examInfo.result) return;
        if (examInfo.result.result != 1 && examInfo.result.result != 2 && examInfo.result.result != 4)
            return;
        mDescContainer.setVisibility(View.VISIBLE);
        mDescDetail.setText(errorInfo.errMsg);
        mDescTitle.setText(examInfo.result.result == 4 ? getContext().getString(R.string.TxtAboutRetakeReason) : getContext().getString(R.string.TxtAboutInvalidReason));
        //加载照片
        if (errorInfo.urlList.length > 0) {
            // Each error photo is 47 percent of the screen width tall; on a 1080 px wide screen
            // that is 1080 × 0.47 = 507.6, truncated to 507 px.
            int datailImgHeight = (int) (AppStatusUtils.getScreenWidth(getContext()) * 0.47);//错误照片
            for (int k = 0; k < errorInfo.urlList.length; k++) {
                View errView = View.inflate(getContext(), R.layout.error_img_layout, null);
                ImageView errImage = errView.findViewById(R.id.errorImg);
                errImage.getLayoutParams().height = datailImgHeight;
                loadImage(errorInfo.urlList[k], errImage);
                // The URL is stored as the view's tag so the click handler reads it back from
                // whichever image was tapped.
                errImage.setTag(errorInfo.urlList[k]);
                errImage.setOnClickListener(v -> {
                    StorageUtils.clearMemory();
                    ImageViewerActivity.start((String) v.getTag());
                });
                mDescContainer.addView(errView);
            }
        }
    }

    /**
     * Each line formats a string resource with one value and parses the result as HTML.
     * examInfo.profile, classInfo, authinfo, institution and gradeInfo are dereferenced without
     * checks, so each must be non-null.
     */
    private void bindProfile(Data.ExamInfo examInfo, String warrantUrl, String avatarUrl) {
        //报考信息
        mBirthdayTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmBirthday, examInfo.profile.birthday)));
        mGenderEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGender, GenderText.genderText(examInfo.profile.gender))));
        mBookName.setText(Html.fromHtml(getContext().getString(R.string.TxtExamClass, examInfo.classInfo.name)));
        mGuideTeacherTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmTeacher, examInfo.profile.guideTeacher)));
        mGuideCenterTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmCenter, examInfo.profile.trainingCenter)));
        mEmailTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmEmail, examInfo.profile.email)));
        mMailAddressrTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmMailAddress, examInfo.profile.emailAddress)));
        mContractsTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmContracts, examInfo.profile.contacts)));
        mPhoneEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmPhone, examInfo.profile.mobile)));
        loadImage(warrantUrl, mWarrentImage);
        loadImage(avatarUrl, mAvatarImage);
        // The cost goes through AmountFormatter and is then joined to an empty string, so the
        // format argument is passed as text.
        mFeeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmFee, "" + AmountFormatter.format(examInfo.cost))));
        //材料确认
        mNameEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmName, "" + examInfo.profile.stuName)));
        mIdTypeEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdTypeName, examInfo.authinfo.idCardType)));
        mIdNumberEdit.setText(Html.fromHtml(getContext().getString(R.string.TxtIdNumberName, examInfo.authinfo.idCard)));
        mInstitutionTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmInstitution, examInfo.institution.name)));
        mGradeTxt.setText(Html.fromHtml(getContext().getString(R.string.TxtConfirmGrade, examInfo.gradeInfo.name)));
        mExamId.setText(Html.fromHtml(getContext().getString(R.string.TxtExamId, examInfo.examNo)));
    }

    /**
     * Requires examInfo.result to be non-null. Results 1 and 2 show as invalid, 3 as auth
     * failure, 4 as retake, 5 to 7 as passes, and 8 as a fail. Any other value changes only the
     * video title.
     */
    private void bindResultStatus(Data.ExamInfo examInfo) {
        // The status-4 branch of bindExamStatus. It sets the indicator and description for each
        // code before handing off to showPassResult or showFailResult, which may overwrite the
        // indicator.
        switch (examInfo.result.result) {
            case 1:
            case 2:
                mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_wuxiao);
                mResultDesc.setText(R.string.TxtStatusInvalid);
                showFailResult();
                break;
            case 5:
                // The resource text is replaced at once by examResultDesc, so what stays on screen
                // is the server's description. Results 6, 7 and 8 follow the same pattern.
                mResultDesc.setText(R.string.TxtStatusPass);
                mResultDesc.setText(examInfo.examResultDesc);
                showPassResult();
                break;
            case 6:
                mResultDesc.setText(R.string.TxtStatusPassGood);
                mResultDesc.setText(examInfo.examResultDesc);
                showPassResult();
                break;
            case 7:
                mResultDesc.setText(R.string.TxtStatusPassGreat);
                mResultDesc.setText(examInfo.examResultDesc);
                showPassResult();
                break;
            case 8:
                mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_buhege);
                mResultDesc.setText(R.string.TxtStatusFail);
                mSomeBullshit.setText(R.string.TxtStatusFailHint);
                mSomeBullshit.setVisibility(View.VISIBLE);
                mResultDesc.setText(examInfo.examResultDesc);
                showFailResult();
                break;
            case 3:
                mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_shibai);
                mResultDesc.setText(R.string.TxtStatusAuthFail);
                showFailResult();
                break;
            case 4:
                mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_chonglu);
                mResultDesc.setText(R.string.TxtStatusFailRetake);
                showFailResult();
                break;
        }
        // By default the video title keeps the exam list icon; this is reset on every call.
        mVideoTitle.setCompoundDrawables(DrawableCache.examListIcon, null, null, null);
        // Results 5 to 8 all take this path, so a result-8 fail also gets the teacher comment
        // title, the comment block and the auto-expanded track.
        if (examInfo.result.result > 4) {
            mVideoTitle.setText(R.string.TxtTeacherComment);
            mVideoTitle.setCompoundDrawables(DrawableCache.reviewListIcon, null, null, null);
            addTeacherComment(examInfo);
            // After 500 ms the video track toggles open, which also fires its arrow animation;
            // release removes the callback if the view goes away first.
            handler.postDelayed(() -> toggleVideoTrack(), 500);
        }
    }

    //============================= 资源分割 =======================//
    private void bindExamStatus(Data.ExamInfo examInfo) {
        // Status 3 is the in-review state; 4 means a result exists. Any other status leaves the
        // result area as the layout defines it.
        switch (examInfo.status) {
            case 3:
                mResultContainer.setBackgroundResource(reviewBgRes);
                mResultIndicator.setImageResource(R.drawable.pic_jieguo_zhuangtai_shenhezhong);
                mResultDesc.setText(R.string.TxtStatusInReviewHint);
                mRepeatBg.setImageResource(R.drawable.result_shenhe_bg);
                break;
            case 4:
                bindResultStatus(examInfo);
                // Runs after the result binding. Pass results have already hidden mStatusTxt, so
                // the colour only shows for the non-pass codes.
                mStatusTxt.setTextColor(Color.parseColor("#ffb9be"));
                break;
        }
    }

    private void addSubjectVideos(Data.ExamInfo examInfo) {
        if (null == examInfo.result) return;
        // One item view per subject is inflated and appended in list order. Each VideoResultView
        // is used only to fill its view and is not kept.
        for (Data.Subject subject : examInfo.result.subjectList) {
            getView();
            View itemView = View.inflate(getContext(), R.layout.record_result_video_item, null);
            VideoResultView videoResultView = new VideoResultView(itemView);
            // The last argument tells the item whether the response carries vocal scores; it needs
            // examInfoResp to be set already.
            videoResultView.showSubject(subject, examInfo, examInfoResp.vocalMusic != null);
            mTrackContainer.addView(videoResultView.getView());
        }
    }

    /**
     * Each arrow turns from 0 to 180 degrees when its section starts opening and back when it
     * starts closing. Starting the rotation in the pre-callbacks makes the arrow move while the
     * layout animates.
     */
    private void setupListeners() {
        mVideoTrackExpandLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreClose() {
                super.onPreClose();
                createRotationAnimator(mVideoArrow, 180f, (float) 0).start();
            }

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                createRotationAnimator(mVideoArrow, (float) 0, 180f).start();
            }
        });
        mExpandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreClose() {
                super.onPreClose();
                createRotationAnimator(mExamArrow, 180f, (float) 0).start();
            }

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                createRotationAnimator(mExamArrow, (float) 0, 180f).start();
            }
        });
    }

    /**
     * Used only by the delayed post in bindResultStatus.
     */
    private void toggleVideoTrack() {
        mVideoTrackExpandLayout.toggle();
    }

    /**
     * examInfoResp must be set first, because the status and video steps read its vocalMusic, and
     * a null examInfoResp throws there. Order matters: status, profile, videos, then errors. Views are
     * appended on each call, so binding twice duplicates the comment, videos and error photos.
     */
    public void bindData(Data.ExamInfo examInfo, String warrantUrl, String avatarUrl, Exam.FetchExamInfoResp examInfoResp) {
        this.examInfoResp = examInfoResp;
        bindExamStatus(examInfo);
        bindProfile(examInfo, warrantUrl, avatarUrl);
        addSubjectVideos(examInfo);
        showErrorInfo(examInfo);
    }

    /**
     * Maps a rating id to its icon. For example, 4 gives pic_pingjia_4, while any id outside 2 to
     * 4, including 0 or negative values, falls to pic_pingjia_1.
     */
    private void setRatingIcon(ImageView imageView, int ratingId) {
        int resId;
        switch (ratingId) {
            case 4:
                resId = R.drawable.pic_pingjia_4;
                break;
            case 3:
                resId = R.drawable.pic_pingjia_3;
                break;
            case 2:
                resId = R.drawable.pic_pingjia_2;
                break;
            default:
                resId = R.drawable.pic_pingjia_1;
                break;
        }
        imageView.setImageResource(resId);
    }

    @Override
    public void release() {
        super.release();
        // Removes every pending post, including the delayed track toggle, so it cannot run on a
        // released view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds, but does not start, a 300 ms linear rotation on the view's rotation property;
     * callers call start themselves.
     */
    public ObjectAnimator createRotationAnimator(View target, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }
}
