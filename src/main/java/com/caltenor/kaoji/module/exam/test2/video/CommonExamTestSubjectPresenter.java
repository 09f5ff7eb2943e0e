/*
 * Binds one exam subject to its view: colors and texts, an optional music label, a video thumbnail
 * with a status banner, a row of action buttons and a fault icon. bindData picks the video layout
 * from the video's status. The parent presenter later calls onVideoRecorded,
 * showUploadingProgress, markVideoFailed, onAddVideoFailed and resetVideo, which change that same
 * VideoBean in place and redraw only the views they affect. Most of these then save the whole
 * subject through SubjectRepository with the exam id and isFake. Banner styling is looked up in
 * the parent's exam config by status value, and button rows are rebuilt by creating one
 * CommonExamTestVideoBtnPresenter per button.
 */
package com.caltenor.kaoji.module.exam.test2.video;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;
import app.action.rx.SimpleSubscriber;
import app.exam.subject.data.SubjectRepository;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AddVideoData;
import com.caltenor.kaoji.bean.ExamTestData;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.SystemFaultIcon;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test2.ExamTestPresenter;
import com.caltenor.kaoji.module.exam.test2.view.CommonExamTestSubjectView;
import com.caltenor.kaoji.module.exam.test2.view.CommonExamTestVideoBtnView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonExamTestSubjectPresenter extends BaseSignPresenter<CommonExamTestSubjectView, SubjectsBean, ExamTestPresenter> {

    /**
     * Read once in initView from the parent's exam data and passed unchanged to every
     * saveSubjectFlaggedAsync call, so later changes to the exam data are not picked up.
     */
    private boolean isFake;

    public CommonExamTestSubjectPresenter(Context context, ExamTestPresenter presenter, CommonExamTestSubjectView itemView) {
        super(context, presenter, itemView);
    }

    @Override
    protected void initView(CommonExamTestSubjectView itemView) {
        // Starts as an empty bean so that click handlers and getVideo, if reached before bindData,
        // find a null music rather than a null data.
        data = new SubjectsBean();
        isFake = presenter.getExamTestData() != null && presenter.getExamTestData().isFake();

        view.tv_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the music action stored in bindData; it stays unset when music is not
                // shown.
                ActionBean actionBean = (ActionBean) v.getTag();
                // The disable check runs only when both music and tag exist; otherwise the tag is
                // dispatched as it is.
                if (data.getMusic() != null && actionBean != null) {
                    // The target is rewritten to the current music name even when the click is
                    // then swallowed, so the bean always carries the latest name.
                    actionBean.setAction_target(data.getMusic().getMusicName());
                    // The flag is set through setDisableAction; when it is true the click does
                    // nothing more.
                    if (data.getMusic().isDisableAction()) return;
                }
                // Dispatch is keyed by the parent presenter's hashCode, so the handler registered
                // under that presenter receives it.
                ActionDispatcher.dispatchAction(actionBean, presenter.hashCode());
            }
        });

        view.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoBean video = getVideo();
                if (video == null) return;
                // Only a failed video makes the banner clickable; the subject index and the video
                // go back to the parent.
                if (video.getStatus() != Constants.VideoStatus.FIAL.getValue()) return;
                presenter.onVideoSelected(data.getIndex(), video);
            }
        });

        view.ivSystemFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the icon from the bound data at click time, not from the view tag set in
                // bindData.
                SystemFaultIcon systemFaultIcon = data.getSystemFaultIcon();
                if (systemFaultIcon == null) return;
                ActionDispatcher.dispatchAction(systemFaultIcon.getAction(), presenter.hashCode());
            }
        });
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void bindData(SubjectsBean data) {
        super.bindData(data);
        // A null subject leaves every view as it was after the earlier bind.
        if (data == null) return;
        // Only null or empty colors are skipped; a malformed string makes Color.parseColor throw
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(data.getBgColor())) {
            view.constraintlayout.setBackgroundColor(Color.parseColor(data.getBgColor()));
        }

        view.tv_title.setText(data.getSubjectName());
        if (!TextUtils.isEmpty(data.getSubjectNameColor())) {
            view.tv_title.setTextColor(Color.parseColor(data.getSubjectNameColor()));
        }
        view.tv_desc.setText(data.getSubjectDesc());
        if (!TextUtils.isEmpty(data.getSubjectDescColor())) {
            view.tv_desc.setTextColor(Color.parseColor(data.getSubjectDescColor()));
        }
        // getVideo and setDisableAction read music from this.data, so copying it here makes later
        // calls work on the music that was just bound.
        this.data.setMusic(data.getMusic());
        SubjectsBean.MusicBean music = data.getMusic();
        //音乐为空说明视频也为空
        if (music == null) {
            view.tv_music.setVisibility(View.GONE);
            view.iv_thumbnail.setVisibility(View.GONE);
        } else {
            //音乐标识
            if (music.isShow()) {
                view.tv_music.setTag(music.getAction());
                view.tv_music.setVisibility(View.VISIBLE);
                view.tv_music.setHint(music.getHint());
                view.tv_music.setText(music.getMusicName());
                if (!TextUtils.isEmpty(music.getMusicNameColor())) {
                    view.tv_music.setTextColor(Color.parseColor(music.getMusicNameColor()));
                }
                if (music.isNeedArrow()) {
                    view.tv_music.setGravity(Gravity.CENTER_VERTICAL);
                    view.tv_music.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_setting_in_normal, 0);
                } else {
                    view.tv_music.setGravity(Gravity.CENTER);
                    view.tv_music.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                view.tv_music.setVisibility(View.GONE);
            }

            //视频
            VideoBean video = music.getVideo();
            if (video == null) {
                view.iv_thumbnail.setVisibility(View.GONE);
            } else {
                view.iv_thumbnail.setVisibility(View.VISIBLE);
                if (video.getStatus() == Constants.VideoStatus.NORMAL.getValue()) {
                    if (!TextUtils.isEmpty(video.getVideoBgColor())) {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(Color.parseColor(video.getVideoBgColor()));
                        // The rounded placeholder background uses a 30 px corner radius.
                        drawable.setCornerRadius(30);
                        view.iv_thumbnail.setBackground(drawable);
                    }
                    // Clearing both the load and the bitmap makes sure no thumbnail from an
                    // earlier bind stays on screen.
                    ImageLoader.loadDefault(view.iv_thumbnail, "");
                    view.iv_thumbnail.setImageBitmap(null);
                    view.iv_mask.setVisibility(View.GONE);
                    view.tv_status.setVisibility(View.GONE);
                    // When a music name is present, btns2 replaces btns on the bean itself, so
                    // every later bind and status change also sees btns2.
                    if (!TextUtils.isEmpty(music.getMusicName()) && video.getBtns2() != null) video.setBtns(video.getBtns2());
                    // No URL is passed, so showvideo buttons keep their own target.
                    showVideoButtons(video.getBtns(), null);
                } else {
                    // Every status other than NORMAL shows the recorded thumbnail under a mask.
                    view.iv_mask.setVisibility(View.VISIBLE);
                    // WAIT uses the full mask and the ordinary buttons, with no banner.
                    if (video.getStatus() == Constants.VideoStatus.WAIT.getValue()) {
                        ImageLoader.loadWithSize(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask);
                        view.tv_status.setVisibility(View.GONE);
                        showVideoButtons(video.getBtns(), null);
                    } else {
                        ImageLoader.loadWithSize(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
                        showVideoStatus(video.getStatus());
                        VideoBean.RecordSuccess recordSuccess = video.getRecordSuccess();
                        if (recordSuccess != null) showVideoButtons(recordSuccess.getBtns(), video.getVideoUrl());
                    }
                }

            }
        }


        SystemFaultIcon systemFaultIcon = data.getSystemFaultIcon();
        if (systemFaultIcon != null) {
            if (!TextUtils.isEmpty(systemFaultIcon.getIcon())) {
                // The configured size is halved before the dp conversion; for example, a width of
                // 60 is loaded at 30 dp.
                ImageLoader.loadWithSize(view.ivSystemFault,
                        systemFaultIcon.getIcon(),
                        AppStatusUtils.dpToPx(getContext(), systemFaultIcon.getWidth() / 2),
                        AppStatusUtils.dpToPx(getContext(), systemFaultIcon.getHeight() / 2));
            }
            // The click handler does not read this tag; it reads the icon from data.
            view.ivSystemFault.setTag(R.id.tag_key, systemFaultIcon.getAction());
            view.ivSystemFault.setVisibility(View.VISIBLE);
        } else {
            view.ivSystemFault.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the bound music in place and does nothing before music is bound; it takes effect on
     * the next music click.
     */
    public void setDisableAction(boolean disable) {
        SubjectsBean.MusicBean music = data.getMusic();
        if (music == null) return;
        music.setDisableAction(disable);
    }

    /**
     * Stores the output and thumbnail file paths from the intent extras on the video, shows the
     * new thumbnail with the top mask and wires the success buttons to the new file. The status is
     * left unchanged here. Without a video, nothing is drawn or saved.
     */
    public void onVideoRecorded(Intent intent) {
        final String videoFullPath = intent.getStringExtra("com.valnofen.extraoutputfilename");
        final String videoThumbNailPath = intent.getStringExtra("com.valnofen.extrathumbnailfilename");
        VideoBean video = getVideo();
        if (video == null) return;
        video.setVideoUrl(videoFullPath);
        video.setVideoThumbnail(videoThumbNailPath);
        ImageLoader.loadWithSize(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
        view.iv_mask.setVisibility(View.VISIBLE);
        VideoBean.RecordSuccess recordSuccess = video.getRecordSuccess();
        if (recordSuccess != null) {
            showVideoButtons(recordSuccess.getBtns(), videoFullPath);
        }

        // Saves the whole subject, so the new file paths persist.
        SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), isFake, data);
    }

    /**
     * Shows upload progress in the banner. Without an UPLOADING config entry, the banner is hidden
     * and the status is neither changed nor saved.
     */
    public void showUploadingProgress(int progress) {
        Constants.VideoStatus uploading = Constants.VideoStatus.UPLOADING;

        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean = getVideoStatusConfig(uploading.getValue());
        if (videoStatusBean == null) {
            view.tv_status.setVisibility(View.GONE);
            return;
        }

        VideoBean video = getVideo();

        // The status is set and saved only on the first progress call, so repeated ticks redraw
        // the banner without saving each time.
        if (video != null && video.getStatus() != uploading.getValue()) {
            video.setStatus(uploading.getValue());
            SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), isFake, data);
        }
        applyVideoStatus(videoStatusBean, uploading.getValue());
        String progressDesc = "";
        // The "%s%" placeholder becomes the number; for example, "Uploading %s%" at 42 gives
        // "Uploading 42". Without the placeholder the banner text is empty.
        if (!TextUtils.isEmpty(videoStatusBean.getDesc()) && videoStatusBean.getDesc().contains("%s%")) {
            progressDesc = videoStatusBean.getDesc().replace("%s%", progress + "");
        }
        view.tv_status.setText(progressDesc);
    }

    /**
     * Returns the video to the NORMAL look without saving and without clearing its URL, thumbnail
     * path or buttons; onAddVideoFailed sets the buttons first.
     */
    public void resetVideo() {
        VideoBean video = getVideo();
        if (video == null) return;
        video.setStatus(Constants.VideoStatus.NORMAL.getValue());

        if (!TextUtils.isEmpty(video.getVideoBgColor())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(video.getVideoBgColor()));
            drawable.setCornerRadius(30);
            view.iv_thumbnail.setBackground(drawable);
        }

        ImageLoader.loadDefault(view.iv_thumbnail, "");
        view.iv_thumbnail.setImageBitmap(null);

        view.iv_mask.setVisibility(View.GONE);
        view.tv_status.setVisibility(View.GONE);
    }

    /**
     * Without failure buttons, the video is marked failed. Otherwise the stored subject is deleted
     * on the io scheduler, and only on completion, back on the main thread, the failure buttons
     * are shown and the video is reset.
     */
    public void onAddVideoFailed(AddVideoData addVideoData) {
        VideoBean video = getVideo();
        if (video == null) return;
        final List<VideoBtnBean> failureBtns = video.getRecordFailureBtns();
        if (failureBtns == null) {
            markVideoFailed();
        } else {
            SubjectRepository.getInstance().deleteSubject(addVideoData.getExamId(), addVideoData.getSubjectKey(), addVideoData.getMid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber() {
                        @Override
                        public void onCompleted() {
                            showVideoButtons(failureBtns, null);
                            resetVideo();
                        }
                    });
        }
    }

    /**
     * The banner is shown and the subject saved even when there is no video to update.
     */
    public void markVideoFailed() {
        VideoBean video = getVideo();
        if (video != null) {
            video.setStatus(Constants.VideoStatus.FIAL.getValue());
        }
        showVideoStatus(Constants.VideoStatus.FIAL.getValue());
        SubjectRepository.getInstance().saveSubjectFlaggedAsync(presenter.getExamId(), isFake, data);
    }

    /**
     * A missing config entry hides the banner. For UPLOADING the text is left alone, because
     * showUploadingProgress writes the percentage text.
     */
    private void showVideoStatus(int value) {
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean = getVideoStatusConfig(value);
        if (videoStatusBean == null) {
            view.tv_status.setVisibility(View.GONE);
            return;
        }
        applyVideoStatus(videoStatusBean, value);
        if (value != Constants.VideoStatus.UPLOADING.getValue()) {
            view.tv_status.setText(videoStatusBean.getDesc());
        }
    }

    private void applyVideoStatus(ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean, int value) {
        view.tv_status.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(videoStatusBean.getBgColor())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(videoStatusBean.getBgColor()));
            // The radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only
            // the two bottom corners are rounded by 20.
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});
            view.tv_status.setBackground(drawable);
        }

        if (!TextUtils.isEmpty(videoStatusBean.getDescColor())) {
            view.tv_status.setTextColor(Color.parseColor(videoStatusBean.getDescColor()));
        }

        // Built-in icon per status; any other status gives null and keeps the existing compound
        // drawables.
        Drawable drawable = value == Constants.VideoStatus.UPLOADING.getValue()
                ? getContext().getDrawable(R.drawable.icon_video_uploading)
                : value == Constants.VideoStatus.FIAL.getValue()
                ? getContext().getDrawable(R.drawable.ic_me_notice)
                : value == Constants.VideoStatus.SUCCESS.getValue() ? getContext().getDrawable(R.drawable.icon_video_upload_success) : null;
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // icon is not drawn.
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
            view.tv_status.setCompoundDrawables(drawable, null, null, null);
        }

        // The remote icon loads asynchronously and replaces the built-in one when it arrives. For
        // FIAL, a second load fetches the arrow and puts it on the right side.
        if (!TextUtils.isEmpty(videoStatusBean.getIcon())) {
            ImageLoader.loadImageSimple(getContext(), videoStatusBean.getIcon(), new NoOpImageListener<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
                    if (value == Constants.VideoStatus.FIAL.getValue()) {
                        ImageLoader.loadImageSimple(getContext(), videoStatusBean.getArrow(), new NoOpImageListener<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap) {
                                BitmapDrawable arrowDrawable = new BitmapDrawable(bitmap);
                                arrowDrawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.px_16));
                                view.tv_status.setCompoundDrawables(drawable, null, arrowDrawable, null);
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
     * A null list keeps the current buttons, while an empty list clears them. Each button gets
     * weight 1, so the buttons share the row equally.
     */
    private void showVideoButtons(List<VideoBtnBean> btns, String videoUrl) {
        if (btns == null) return;
        view.btn_container.removeAllViews();
        for (VideoBtnBean btn : btns) {
            CommonExamTestVideoBtnView commonExamTestVideoBtnView = new CommonExamTestVideoBtnView(View.inflate(getContext(), R.layout.common_exam_test_video_btn_view, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            commonExamTestVideoBtnView.getView().setLayoutParams(layoutParams);

            CommonExamTestVideoBtnPresenter btnPresenter = new CommonExamTestVideoBtnPresenter(getContext(), presenter, commonExamTestVideoBtnView);
            // Changes the bean's action in place, so the target stays set to this URL afterwards.
            if (!TextUtils.isEmpty(videoUrl) && btn.getAction() != null && "showvideo".equals(btn.getAction().getType())) {
                btn.getAction().setAction_target(videoUrl);
            }
            btnPresenter.bindData(btn);
            view.btn_container.addView(btnPresenter.getView().getView());
        }
    }

    /**
     * Returns null when either the music or its video is missing; every caller checks for null
     * before use.
     */
    private VideoBean getVideo() {
        SubjectsBean.MusicBean musicBean = data.getMusic();
        if (musicBean == null) return null;
        VideoBean video = musicBean.getVideo();
        if (video == null) return null;
        return video;
    }

    private ExamTestData.ExamTestConfigBean.VideoStatusBean getVideoStatusConfig(int value) {
        ExamTestData examTestData = presenter.getExamTestData();
        if (examTestData == null) return null;
        ExamTestData.ExamTestConfigBean examTestConfigBean = examTestData.getExamTestConfig();
        if (examTestConfigBean == null) return null;
        List<ExamTestData.ExamTestConfigBean.VideoStatusBean> videoStatusBeans = examTestConfigBean.getVideoStatus();
        if (videoStatusBeans == null || value >= videoStatusBeans.size()) return null;
        // The status value is used directly as the list index. The config list must therefore be
        // ordered by status value; a value past its end gives null.
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean = videoStatusBeans.get(value);
        if (videoStatusBean == null) return null;
        return videoStatusBean;
    }
}
