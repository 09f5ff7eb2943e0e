/*
 * Renders one exam subject card from a SubjectsBean: title and description colors, an optional
 * music row, a video thumbnail with a status label and a row of buttons, a system-fault icon and a
 * next-check link. The parent ExamTestPresenter drives the card after binding through the public
 * methods (upload progress, failure, recorded video, add failure, next-check advance, action
 * disabling). These methods change the VideoBean reached through data's music and persist the card
 * with SubjectRepository.saveSubjectFlaggedAsync. Status label text, colors and icons come from
 * the exam config's video-status list. Most clicks hand an ActionBean to ActionDispatcher keyed by
 * the parent presenter's hashCode.
 */
package com.caltenor.kaoji.module.exam.test3.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.exam.subject.data.SubjectRepository;
import app.action.ActionDispatcher;
import app.action.rx.SimpleSubscriber;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AddVideoData;
import com.caltenor.kaoji.bean.ExamTestData;
import com.caltenor.kaoji.bean.NextCheck;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.SystemFaultIcon;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test3.ExamTestPresenter;
import com.caltenor.kaoji.module.exam.test3.view.CommonExamTestSubjectView;
import com.caltenor.kaoji.module.exam.test3.view.CommonExamTestVideoBtnView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamSubjectPresenter extends BaseSignPresenter<CommonExamTestSubjectView, SubjectsBean, ExamTestPresenter> {

    /**
     * Read once in initView from the parent's exam data and passed unchanged to every
     * saveSubjectFlaggedAsync call here.
     */
    private boolean fake;

    public ExamSubjectPresenter(Context context, ExamTestPresenter presenter, CommonExamTestSubjectView view) {
        super(context, presenter, view);
    }

    @Override
    protected void initView(CommonExamTestSubjectView view) {
        // A fresh empty bean gives the click handlers and getCurrentVideo a non-null data before
        // bindData runs.
        data = new SubjectsBean();
        fake = presenter.getExamTestData() != null && presenter.getExamTestData().isFake();
        this.view.tv_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the music ActionBean set in bindData, and only when the music row is
                // shown.
                ActionBean actionBean = (ActionBean) v.getTag();
                // The action target is overwritten with the current music name on each click; once
                // setActionDisabled(true) has run, the click stops here.
                if (data.getMusic() != null && actionBean != null) {
                    actionBean.setAction_target(data.getMusic().getMusicName());
                    if (data.getMusic().isDisableAction()) {
                        return;
                    }
                }
                ActionDispatcher.dispatchAction(actionBean, presenter.hashCode());
            }
        });
        this.view.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoBean videoBean = getCurrentVideo();
                if (videoBean == null) {
                    return;
                }
                // Only a video in the FIAL status reacts to a tap on its status label; other
                // statuses ignore it.
                if (videoBean.getStatus() != Constants.VideoStatus.FIAL.getValue()) {
                    return;
                }
                // The parent gets this card's index and the failed video so it can retry.
                presenter.restoreSubjectVideo(data.getIndex(), videoBean);
            }
        });
        this.view.ivSystemFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemFaultIcon icon = data.getSystemFaultIcon();
                if (icon == null) {
                    return;
                }
                ActionDispatcher.dispatchAction(icon.getAction(), presenter.hashCode());
            }
        });
        // refreshNextCheck stores the next-check action under R.id.tag_item_key, and
        // onNextCheckClick reads it back from there.
        this.view.tv_nextcheck.setOnClickListener((v) -> {
            onNextCheckClick(v);
        });
    }

    private void onNextCheckClick(View v) {
        ActionDispatcher.dispatchAction((ActionBean) v.getTag(R.id.tag_item_key), presenter.hashCode());
    }

    /**
     * Sets FIAL on the model, shows the failure label and saves the card; the label is shown even
     * when there is no current video.
     */
    public void markVideoFailed() {
        VideoBean videoBean = getCurrentVideo();
        if (videoBean != null) {
            videoBean.setStatus(Constants.VideoStatus.FIAL.getValue());
        }

        showVideoStatus(Constants.VideoStatus.FIAL.getValue());

        SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), fake, data);
    }

    /**
     * Puts the thumbnail back into the NORMAL look, as in bindData's NORMAL branch, but leaves the
     * button row untouched.
     */
    public void resetVideo() {
        VideoBean videoBean = getCurrentVideo();
        if (videoBean == null) {
            return;
        }
        videoBean.setStatus(Constants.VideoStatus.NORMAL.getValue());
        // With no color, the thumbnail keeps whatever background it had before.
        if (!TextUtils.isEmpty(videoBean.getVideoBgColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(videoBean.getVideoBgColor()));
            gradientDrawable.setCornerRadius(30);
            view.iv_thumbnail.setBackground(gradientDrawable);
        }
        ImageLoader.loadDefault(view.iv_thumbnail, "");
        view.iv_thumbnail.setImageBitmap(null);
        view.iv_mask.setVisibility(View.GONE);
        view.tv_status.setVisibility(View.GONE);
    }

    /**
     * A null bean leaves the views as they were; a color string that Color.parseColor cannot parse
     * throws IllegalArgumentException.
     */
    @Override
    public void bindData(SubjectsBean subjectsBean) {
        super.bindData(subjectsBean);
        if (subjectsBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(subjectsBean.getBgColor())) {
            view.constraintlayout.setBackgroundColor(Color.parseColor(subjectsBean.getBgColor()));
        }
        view.tv_title.setText(subjectsBean.getSubjectName());
        if (!TextUtils.isEmpty(subjectsBean.getSubjectNameColor())) {
            view.tv_title.setTextColor(Color.parseColor(subjectsBean.getSubjectNameColor()));
        }
        view.tv_desc.setText(subjectsBean.getSubjectDesc());
        if (!TextUtils.isEmpty(subjectsBean.getSubjectDescColor())) {
            view.tv_desc.setTextColor(Color.parseColor(subjectsBean.getSubjectDescColor()));
        }

        // getCurrentVideo, setActionDisabled and the music click handler all read the music
        // through data, so it must be stored here.
        data.setMusic(subjectsBean.getMusic());

        SubjectsBean.MusicBean musicBean = subjectsBean.getMusic();
        // Without music, both the music row and the thumbnail are hidden.
        if (musicBean == null) {
            view.ll_music.setVisibility(View.GONE);
            view.iv_thumbnail.setVisibility(View.GONE);
        } else {
            // isShow controls only the music row; the video part below is still rendered when the
            // row is hidden.
            if (musicBean.isShow()) {
                view.tv_music.setTag(musicBean.getAction());
                view.ll_music.setVisibility(View.VISIBLE);
                view.tv_music.setHint(musicBean.getHint());
                view.tv_music.setText(musicBean.getMusicName());
                if (!TextUtils.isEmpty(musicBean.getMusicNameColor())) {
                    view.tv_music.setTextColor(Color.parseColor(musicBean.getMusicNameColor()));
                }
                // With an arrow the text is centered vertically only and the arrow is drawn at the
                // end; without one the text is fully centered and any earlier drawables are
                // cleared.
                if (musicBean.isNeedArrow()) {
                    view.tv_music.setGravity(Gravity.CENTER_VERTICAL);
                    view.tv_music.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_setting_in_normal, 0);
                } else {
                    view.tv_music.setGravity(Gravity.CENTER);
                    view.tv_music.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            } else {
                view.ll_music.setVisibility(View.GONE);
            }

            VideoBean videoBean = musicBean.getVideo();
            if (videoBean != null) {
                view.iv_thumbnail.setVisibility(View.VISIBLE);
                if (videoBean.getStatus() == Constants.VideoStatus.NORMAL.getValue()) {
                    //未上传/录制

                    if (!TextUtils.isEmpty(videoBean.getVideoBgColor())) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor(videoBean.getVideoBgColor()));
                        gradientDrawable.setCornerRadius(30);
                        view.iv_thumbnail.setBackground(gradientDrawable);
                    }
                    ImageLoader.loadDefault(view.iv_thumbnail, "");
                    view.iv_thumbnail.setImageBitmap(null);
                    view.iv_mask.setVisibility(View.GONE);
                    view.tv_status.setVisibility(View.GONE);

                    // This replaces btns on the model itself, so every later render of this video
                    // also uses btns2.
                    if (!TextUtils.isEmpty(musicBean.getMusicName()) && videoBean.getBtns2() != null) {
                        videoBean.setBtns(videoBean.getBtns2());
                    }

                    renderVideoButtons(videoBean.getBtns(), null);

                } else {
                    view.iv_mask.setVisibility(View.VISIBLE);
                    // While waiting, the full mask is shown and there is no status label.
                    if (videoBean.getStatus() == Constants.VideoStatus.WAIT.getValue()) {
                        //待解析
                        ImageLoader.loadWithSize(view.iv_thumbnail, videoBean.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask);
                        view.tv_status.setVisibility(View.GONE);
                        renderVideoButtons(videoBean.getBtns(), null);

                    } else {
                        //上传中、已上传、上传失败
                        ImageLoader.loadWithSize(view.iv_thumbnail, videoBean.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);

                        showVideoStatus(videoBean.getStatus());

                        // With no RecordSuccess the button container keeps whatever buttons it
                        // held before.
                        VideoBean.RecordSuccess success = videoBean.getRecordSuccess();
                        if (success != null) {
                            // The video URL is passed so that showvideo buttons get it as their
                            // target.
                            renderVideoButtons(success.getBtns(), videoBean.getVideoUrl());
                        }

                     }
                }
            } else {
                // Music without a video hides the thumbnail.
                view.iv_thumbnail.setVisibility(View.GONE);
            }
        }

        SystemFaultIcon icon = subjectsBean.getSystemFaultIcon();
        if (icon == null) {
            view.ivSystemFault.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isEmpty(icon.getIcon())) {
                // The configured size is halved, then converted from dp to pixels; a width of 60
                // becomes 30 dp.
                ImageLoader.loadWithSize(view.ivSystemFault, icon.getIcon(), AppStatusUtils.dpToPx(getContext(), icon.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), icon.getHeight() / 2));
            }
            // The click handler reads the icon from data, not from this tag.
            view.ivSystemFault.setTag(R.id.tag_key, icon.getAction());
            view.ivSystemFault.setVisibility(View.VISIBLE);
        }

        // advanceNextCheck steps forward from the value stored here.
        data.setNextCheck(subjectsBean.getNextCheck());
        refreshNextCheck();
    }

    /**
     * Rebuilds the next-check link from data; the divider is shown or hidden together with it.
     */
    private void refreshNextCheck() {
        NextCheck nextCheck = data.getNextCheck();
        if (nextCheck == null) {
            view.tv_nextcheck.setVisibility(View.GONE);
            view.musicdivider.setVisibility(View.GONE);
        } else {
            view.tv_nextcheck.setVisibility(View.VISIBLE);
            view.musicdivider.setVisibility(View.VISIBLE);
            // A missing color for the current state leaves the previous text color in place.
            if (nextCheck.isDisable()) {
                if (!TextUtils.isEmpty(nextCheck.getDisableTitleColor())) {
                    view.tv_nextcheck.setTextColor(Color.parseColor(nextCheck.getDisableTitleColor()));
                }
            } else {
                if (!TextUtils.isEmpty(nextCheck.getTitleColor())) {
                    view.tv_nextcheck.setTextColor(Color.parseColor(nextCheck.getTitleColor()));
                }
            }

            // A disabled view delivers no clicks, so a disabled next-check never reaches
            // onNextCheckClick.
            view.tv_nextcheck.setEnabled(!nextCheck.isDisable());
            view.tv_nextcheck.setText(nextCheck.getTitle());
            view.tv_nextcheck.setTag(R.id.tag_item_key, nextCheck.getAction());
        }
    }

    /**
     * A null list keeps the current buttons, while an empty list clears them. Each bean gets a
     * newly inflated view and its own VideoBtnPresenter.
     */
    private void renderVideoButtons(List<VideoBtnBean> videoBtnBeans, String url) {
        if (videoBtnBeans == null) {
            return;
        }

        view.btn_container.removeAllViews();

        for (VideoBtnBean bean : videoBtnBeans) {
            CommonExamTestVideoBtnView btnView = new CommonExamTestVideoBtnView(View.inflate(getContext(), R.layout.common_exam_test_video_btn_view, null));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Equal weights split the container evenly, so three buttons each get a third.
            params.weight = 1;
            btnView.getView().setLayoutParams(params);
            // The new button's parent is this card's ExamTestPresenter.
            VideoBtnPresenter btnPresenter = new VideoBtnPresenter(getContext(), presenter, btnView);

            // Only showvideo actions get the URL, and only when one is given; this changes the
            // bean inside the list that was passed in.
            if (!TextUtils.isEmpty(url) && bean.getAction() != null && "showvideo".equals(bean.getAction().getType())) {
                bean.getAction().setAction_target(url);
            }

            btnPresenter.bindData(bean);
            view.btn_container.addView(btnPresenter.getView().getView());
        }
    }

    /**
     * Returns null when the card has no music or the music has no video.
     */
    private VideoBean getCurrentVideo() {
        SubjectsBean.MusicBean musicBean = data.getMusic();
        if (musicBean == null) {
            return null;
        }
        VideoBean videoBean = musicBean.getVideo();
        if (videoBean == null) {
            return null;
        }
        return videoBean;
    }

    /**
     * Sets the flag the music click handler checks; without music it does nothing.
     */
    public void setActionDisabled(boolean disabled) {
        SubjectsBean.MusicBean musicBean = data.getMusic();
        if (musicBean == null) {
            return;
        }
        musicBean.setDisableAction(disabled);
    }

    /**
     * The file path and thumbnail come from the recorder's intent extras. The status value is not
     * changed here. The buttons are shown only when the video has a RecordSuccess.
     */
    public void onVideoRecorded(Intent intent) {
        String url = intent.getStringExtra("com.valnofen.extraoutputfilename");
        String icon = intent.getStringExtra("com.valnofen.extrathumbnailfilename");

        VideoBean videoBean = getCurrentVideo();
        if (videoBean == null) {
            return;
        }
        // getStringExtra returns null for a missing extra, and that null is stored as it is.
        videoBean.setVideoUrl(url);
        videoBean.setVideoThumbnail(icon);

        // Uses the same thumbnail and top mask as the upload-status branch of bindData.
        ImageLoader.loadWithSize(view.iv_thumbnail, videoBean.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
        view.iv_mask.setVisibility(View.VISIBLE);

        VideoBean.RecordSuccess success = videoBean.getRecordSuccess();
        if (success != null) {
            renderVideoButtons(success.getBtns(), url);
        }
        // Saves the new URL and thumbnail on the card.
        SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), fake, data);
    }

    // The config's status list is indexed by the video status value.
    private ExamTestData.ExamTestConfigBean.VideoStatusBean findVideoStatus(int status) {
        ExamTestData examTestData = presenter.getExamTestData();
        if (examTestData == null) {
            return null;
        }
        ExamTestData.ExamTestConfigBean testConfigBean = examTestData.getExamTestConfig();
        if (testConfigBean == null) {
            return null;
        }
        List<ExamTestData.ExamTestConfigBean.VideoStatusBean> statusBeans = testConfigBean.getVideoStatus();
        if (statusBeans == null || status >= statusBeans.size()) {
            return null;
        }
        // A missing or null entry for the status value makes the caller hide the label.
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean = statusBeans.get(status);
        if (videoStatusBean == null) {
            return null;
        }
        return videoStatusBean;
    }


    /**
     * Replaces the next-check with its onVideoTook follow-up, one step per call; with no follow-up
     * the current one stays.
     */
    public void advanceNextCheck() {
        NextCheck nextCheck = data.getNextCheck();
        if (nextCheck == null) {
            return;
        }

        nextCheck = nextCheck.getOnVideoTook();

        if (nextCheck == null) {
            return;
        }

        data.setNextCheck(nextCheck);

        refreshNextCheck();
    }

    /**
     * With no UPLOADING entry in the config, the label is hidden and the video status is left as
     * it is.
     */
    public void showUploadProgress(int progress) {

        Constants.VideoStatus videoStatus = Constants.VideoStatus.UPLOADING;

        ExamTestData.ExamTestConfigBean.VideoStatusBean statusBean = findVideoStatus(videoStatus.getValue());

        if (statusBean == null) {

            view.tv_status.setVisibility(View.GONE);
            return;
        }

        VideoBean currentVideo = getCurrentVideo();
        // Status is changed and saved only on entering UPLOADING, so repeated progress ticks do
        // not save each time.
        if (currentVideo != null && currentVideo.getStatus() != videoStatus.getValue()) {
            currentVideo.setStatus(videoStatus.getValue());
            SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), fake, data);
        }

        applyVideoStatus(statusBean, videoStatus.getValue());

        String text = "";

        // Every "%s%" in the description is replaced by the number: "Up %s%" with 42 gives "Up
        // 42". A description without the placeholder leaves the text empty.
        if (!TextUtils.isEmpty(statusBean.getDesc()) && statusBean.getDesc().contains("%s%")) {
            text = statusBean.getDesc().replace("%s%", progress + "");
        }

        view.tv_status.setText(text);
    }

    /**
     * Styles the status label from the config and sets a built-in leading icon for UPLOADING, FIAL
     * and SUCCESS. A remote icon, when configured, replaces it once loaded.
     */
    private void applyVideoStatus(ExamTestData.ExamTestConfigBean.VideoStatusBean statusBean, int targetStatus) {

        view.tv_status.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(statusBean.getBgColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(statusBean.getBgColor()));
            // The radii go in pairs from top-left clockwise, so only the two bottom corners are
            // rounded, by 20 px.
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});
            view.tv_status.setBackground(gradientDrawable);
        }
        if (!TextUtils.isEmpty(statusBean.getDescColor())) {
            view.tv_status.setTextColor(Color.parseColor(statusBean.getDescColor()));
        }


        Drawable drawable = null;
        if (targetStatus == Constants.VideoStatus.UPLOADING.getValue()) {
            drawable = getContext().getDrawable(R.drawable.icon_video_uploading);
        } else {
            if (targetStatus == Constants.VideoStatus.FIAL.getValue()) {
                drawable = getContext().getDrawable(R.drawable.ic_me_notice);
            } else {
                if (targetStatus == Constants.VideoStatus.SUCCESS.getValue()) {
                    drawable = getContext().getDrawable(R.drawable.icon_video_upload_success);
                }
            }
        }

        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first; here the icon is a px_30 square.
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
            view.tv_status.setCompoundDrawables(drawable, null, null, null);
        }

        if (!TextUtils.isEmpty(statusBean.getIcon())) {
            ImageLoader.loadImageSimple(getContext(), statusBean.getIcon(), new NoOpImageListener<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap result) {
                    BitmapDrawable drawable = new BitmapDrawable(result);
                    drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
                    // For FIAL the arrow is loaded after the icon, and both are set together with
                    // the arrow at the end, sized px_10 by px_16.
                    if (targetStatus == Constants.VideoStatus.FIAL.getValue()) {

                        ImageLoader.loadImageSimple(getContext(), statusBean.getArrow(), new NoOpImageListener<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap result) {

                                BitmapDrawable drawable2 = new BitmapDrawable(result);
                                drawable2.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.px_16));
                                view.tv_status.setCompoundDrawables(drawable, null, drawable2, null);
                            }
                        });

                    } else {
                        view.tv_status.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            });
        }
    }

    /**
     * The parameter shadows the field, so data in this method is the AddVideoData. Without failure
     * buttons the video is marked as failed; otherwise the stored subject is deleted.
     */
    public void onAddVideoFailed(AddVideoData data) {

        VideoBean videoBean = getCurrentVideo();
        if (videoBean == null) {
            return;
        }
        List<VideoBtnBean> btns = videoBean.getRecordFailureBtns();

        if (btns == null) {
            markVideoFailed();
            return;
        }

        // The deletion runs on the io scheduler and its result arrives on the main thread; the
        // views change only in onCompleted.
        SubjectRepository.getInstance().deleteSubject(data.getExamId(), data.getSubjectKey(), data.getMid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onCompleted() {
                        // Shows the failure buttons, then resets the thumbnail; the NORMAL status
                        // set by resetVideo is not saved here.
                        renderVideoButtons(btns, null);
                        resetVideo();
                    }
                });
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Hides the label when the config has no entry for this status.
     */
    private void showVideoStatus(int status) {
        ExamTestData.ExamTestConfigBean.VideoStatusBean statusBean = findVideoStatus(status);

        if (statusBean == null) {
            view.tv_status.setVisibility(View.GONE);
            return;
        }

        applyVideoStatus(statusBean, status);

        // For UPLOADING the text comes from showUploadProgress, which fills in the percentage.
        if(status != Constants.VideoStatus.UPLOADING.getValue()) {
            view.tv_status.setText(statusBean.getDesc());
        }
    }
}
