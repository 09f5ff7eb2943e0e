/*
 * Paints one exam subject card from a SubjectsBean and keeps its video's upload status shown and
 * saved. The card shows a background colour, title, description, music link and video thumbnail.
 * setData picks one of three thumbnail layouts by the video's status and fills btn_container with
 * one CommonExamTestVideoBtnPresenter per button. The outer ExamTestPresenter supplies the exam
 * id, the per-status style list and the re-upload call. markVideoFailed, showUploadingProgress and
 * onRecordResult change the VideoBean held in data and then write the whole subject through
 * SubjectRepository.
 */
package com.caltenor.kaoji.module.exam.test.e;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;
import app.exam.subject.data.SubjectRepository;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamTestData;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test.ExamTestPresenter;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestSubjectView;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestVideoBtnView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 存放视频、背景音乐、视频文件
 * 通过按钮类型区分视频和音乐
 */
public class CommonExamTestSubjectPresenter extends BaseSignPresenter<CommonExamTestSubjectView, SubjectsBean, ExamTestPresenter> {
    public CommonExamTestSubjectPresenter(Context context, ExamTestPresenter presenter, CommonExamTestSubjectView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void initView(CommonExamTestSubjectView view) {
        // Starts with an empty bean so the listeners below and getVideo can call data.getMusic()
        // before any setData without data being null.
        data = new SubjectsBean();
        this.view.tv_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action comes from the tag set in setData, and its target is overwritten with
                // the music name at click time. presenter.hashCode() is the dispatch key; the
                // button presenters use the same key for their non-video actions.
                ActionBean actionBean = (ActionBean) view.getTag();
                if (data.getMusic() != null && actionBean != null) {
                    actionBean.setAction_target(data.getMusic().getMusicName());
                }
                ActionDispatcher.dispatchAction(
                        actionBean,
                        presenter.hashCode());
            }
        });
        this.view.tv_status.setOnClickListener(new View.OnClickListener() {//点击重新上传
            @Override
            public void onClick(View view) {
                // Only a failed video is sent for re-upload; taps with no video or in any other
                // state are ignored. addLocalVideo receives this subject's index and the same
                // VideoBean.
                VideoBean video = getVideo();
                if (video == null) {
                    return;
                }
                if (video.getStatus() != Constants.VideoStatus.FIAL.getValue()) {
                    return;
                }
                presenter.addLocalVideo(data.getIndex(), video);
            }
        });
    }

    /**
     * Sets the stored status to FIAL, redraws the status bar in its failed style and saves the
     * whole subject asynchronously. The bar is redrawn even when no video exists.
     */
    public void markVideoFailed() {
        VideoBean video = getVideo();
        if (video != null) {
            video.setStatus(Constants.VideoStatus.FIAL.getValue());
        }
        showVideoStatus(Constants.VideoStatus.FIAL.getValue());
        SubjectRepository.getInstance().saveSubjectAsync(presenter.getExamId(), data);
    }

    @Override
    public void setData(SubjectsBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        // Colour strings go to Color.parseColor, which accepts forms like "#RRGGBB" and throws
        // IllegalArgumentException on text it cannot parse. Empty or null strings are skipped, so
        // the view keeps its previous colour.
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

        // Copies the music onto the held bean, because getVideo and the click listeners read
        // this.data rather than the argument.
        this.data.setMusic(data.getMusic());

        SubjectsBean.MusicBean music = data.getMusic();
        if (music == null) {
            view.tv_music.setVisibility(View.GONE);
            view.iv_thumbnail.setVisibility(View.GONE);
        } else {
            // isShow controls only the music text; the thumbnail branch below runs even when the
            // music is hidden.
            if (music.isShow()) {
                // This tag is what the tv_music click listener reads and dispatches.
                view.tv_music.setTag(music.getAction());
                view.tv_music.setVisibility(View.VISIBLE);
                view.tv_music.setHint(music.getHint());
                view.tv_music.setText(music.getMusicName());
                if (!TextUtils.isEmpty(music.getMusicNameColor())) {
                    view.tv_music.setTextColor(Color.parseColor(music.getMusicNameColor()));
                }
            } else {
                view.tv_music.setVisibility(View.GONE);
            }
            VideoBean video = music.getVideo();
            if (video == null) {
                view.iv_thumbnail.setVisibility(View.GONE);
            } else {
                view.iv_thumbnail.setVisibility(View.VISIBLE);
                int status = video.getStatus();
                // The mask is shown by default, and only the NORMAL branch hides it again.
                view.iv_mask.setVisibility(View.VISIBLE);
                // With no recording yet, the thumbnail becomes a plain block in the configured
                // colour with 30 px corners. Any earlier bitmap is cleared and no status bar is
                // shown.
                if (status == Constants.VideoStatus.NORMAL.getValue()) {
                    if (!TextUtils.isEmpty(video.getVideoBgColor())) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor(video.getVideoBgColor()));//设置背景色
                        gradientDrawable.setCornerRadius(30);
                        view.iv_thumbnail.setBackground(gradientDrawable);
                    }

                    view.iv_thumbnail.setImageBitmap(null);
                    view.iv_mask.setVisibility(View.GONE);
                    view.tv_status.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(music.getMusicName()) && video.getBtns2() != null) {
                        video.setBtns(video.getBtns2());
                    }
                } else if (status == Constants.VideoStatus.WAIT.getValue()) {
                    //等待录音区
                    ImageLoader.loadCircle(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                    // WAIT shows the thumbnail fully rounded with the full mask and no status bar,
                    // then falls through to the ordinary buttons.
                    view.iv_mask.setBackgroundResource(R.drawable.video_mask);
                    view.tv_status.setVisibility(View.GONE);
                } else {
                    // Every other status rounds only the top corners, since the status bar with
                    // rounded bottom corners sits beneath it.
                    ImageLoader.loadRoundedCorners(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius(), RoundedCornersTransformation.CornerType.TOP);
                    view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
                    //视频状态区
                    showVideoStatus(status);
                    VideoBean.RecordSuccess recordSuccess = video.getRecordSuccess();
                    // In this branch the buttons come from recordSuccess, with the recorded path
                    // put into showvideo actions. Without recordSuccess the container keeps its
                    // old children.
                    if (recordSuccess == null) {
                        return;
                    }
                    addVideoButtons(recordSuccess.getBtns(), video.getVideoUrl());
                    return;
                }
                // NORMAL and WAIT pass no path, so showvideo targets stay as they are in the data.
                addVideoButtons(video.getBtns(), null);
            }
        }
    }

    /**
     * Looks up the style for this status in the exam config. If there is none the bar is hidden;
     * otherwise it is styled and shows the config's description unchanged.
     */
    private void showVideoStatus(int status) {
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusConfig = getVideoStatusConfig(status);

        if (videoStatusConfig == null) {
            view.tv_status.setVisibility(View.GONE);
        } else {
            applyVideoStatusStyle(videoStatusConfig, status);
            view.tv_status.setText(videoStatusConfig.getDesc());
        }
    }

    private void addVideoButtons(List<VideoBtnBean> btns, String videoPath) {
        // A null list leaves the current buttons in place, while an empty list clears them.
        if (btns == null) {
            return;
        }
        // Clearing first keeps repeated setData or onRecordResult calls from stacking duplicate
        // buttons.
        view.btn_container.removeAllViews();
        for (VideoBtnBean btn : btns) {
            CommonExamTestVideoBtnView btnView = new CommonExamTestVideoBtnView(View.inflate(
                    getContext(), R.layout.common_exam_test_video_btn_view, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Equal weights share the LinearLayout's free space evenly, so three buttons take a
            // third each.
            layoutParams.weight = 1;
            btnView.getView().setLayoutParams(layoutParams);
            CommonExamTestVideoBtnPresenter btnPresenter = new CommonExamTestVideoBtnPresenter(getContext(), presenter, btnView);
            if (!TextUtils.isEmpty(videoPath)) {//传入视频地址
                // Only showvideo actions get the path, and the shared VideoBtnBean's action is
                // changed in place.
                if (btn.getAction() != null && "showvideo".equals(btn.getAction().getType())) {
                    btn.getAction().setAction_target(videoPath);
                }
            }
            btnPresenter.setData(btn);
            view.btn_container.addView(btnPresenter.getView().getView());
        }
    }

    /**
     * Returns null when there is no music or the music has no video; every caller checks for this.
     */
    private VideoBean getVideo() {
        SubjectsBean.MusicBean music = data.getMusic();
        if (music == null) {
            return null;
        }
        VideoBean video = music.getVideo();
        if (video == null) {
            return null;
        }
        return video;
    }

    private ExamTestData.ExamTestConfigBean.VideoStatusBean getVideoStatusConfig(int status) {
        ExamTestData examTestData = presenter.getExamTestData();
        if (examTestData == null) {
            return null;
        }
        ExamTestData.ExamTestConfigBean examTestConfig = examTestData.getExamTestConfig();
        if (examTestConfig == null) {
            return null;
        }
        List<ExamTestData.ExamTestConfigBean.VideoStatusBean> videoStatus = examTestConfig.getVideoStatus();
        // The status value is used directly as an index into the config list, so the list order
        // must follow the status values. A status at or past the end of the list, or a null entry,
        // gives null.
        if (videoStatus == null || status >= videoStatus.size()) {
            return null;
        }
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean = videoStatus.get(status);
        if (videoStatusBean == null) {
            return null;
        }
        return videoStatusBean;
    }

    /**
     * Makes the bar visible and applies the configured colours. It then sets a built-in icon for
     * the status, and replaces it with the config's remote icon if one arrives.
     */
    private void applyVideoStatusStyle(ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusBean, int status) {
        view.tv_status.setVisibility(View.VISIBLE);
        //背景色
        if (!TextUtils.isEmpty(videoStatusBean.getBgColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(videoStatusBean.getBgColor()));//设置背景色
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the bottom two corners get 20 px. This matches the thumbnail above, which is
            // rounded only on top.
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});//设置下边角为圆角
            view.tv_status.setBackground(gradientDrawable);
        }

        //描述文字颜色
        if (!TextUtils.isEmpty(videoStatusBean.getDescColor())) {
            view.tv_status.setTextColor(Color.parseColor(videoStatusBean.getDescColor()));
        }

        //加载icon
        Drawable drawable = null;
        if (status == Constants.VideoStatus.UPLOADING.getValue()) {
            drawable = getContext().getDrawable(R.drawable.icon_video_uploading);
        } else if (status == Constants.VideoStatus.FIAL.getValue()) {
            drawable = getContext().getDrawable(R.drawable.ic_me_notice);
        } else if (status == Constants.VideoStatus.SUCCESS.getValue()) {
            drawable = getContext().getDrawable(R.drawable.icon_video_upload_success);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
        // explicitly to px_30 square.
        drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
        view.tv_status.setCompoundDrawables(drawable, null, null, null);
        // The remote icon replaces the built-in one once it loads. For FIAL, a second image (the
        // arrow) is loaded for the right side at px_10 by px_16, and both are set only after the
        // arrow arrives.
        if (!TextUtils.isEmpty(videoStatusBean.getIcon())) {
            ImageLoader.loadImageSimple(getContext(), videoStatusBean.getIcon(), new NoOpImageListener<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    Drawable drawable1 = new BitmapDrawable(resource);
                    drawable1.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_30), getContext().getResources().getDimensionPixelOffset(R.dimen.px_30));
                    if (status == Constants.VideoStatus.FIAL.getValue()) {
                        ImageLoader.loadImageSimple(getContext(), videoStatusBean.getArrow(), new NoOpImageListener<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                Drawable drawable2 = new BitmapDrawable(resource);
                                drawable2.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.px_16));
                                view.tv_status.setCompoundDrawables(drawable1, null, drawable2, null);
                            }
                        });
                    } else {
                        view.tv_status.setCompoundDrawables(drawable1, null, null, null);
                    }
                }
            });
        }
    }

    public void showUploadingProgress(int progress) {
        Constants.VideoStatus videoStatus = Constants.VideoStatus.UPLOADING;
        ExamTestData.ExamTestConfigBean.VideoStatusBean videoStatusConfig = getVideoStatusConfig(videoStatus.getValue());

        if (videoStatusConfig == null) {
            view.tv_status.setVisibility(View.GONE);
        } else {
            VideoBean video = getVideo();
            // The status is written and saved only on the change to UPLOADING, so repeated
            // progress calls do not save again.
            if (video != null && video.getStatus() != videoStatus.getValue()) {
                video.setStatus(videoStatus.getValue());
                SubjectRepository.getInstance().saveSubjectAsync(presenter.getExamId(), data);
            }

            //全局样式
            applyVideoStatusStyle(videoStatusConfig, videoStatus.getValue());

            // The description carries a %s% placeholder. With "Uploading %s%" and progress 42 the
            // bar reads "Uploading 42"; a description without the placeholder gives empty text.
            String text = "";
            if (!TextUtils.isEmpty(videoStatusConfig.getDesc()) && videoStatusConfig.getDesc().contains("%s%")) {
                text = videoStatusConfig.getDesc().replace("%s%", progress + "");
            }
            //描述
            view.tv_status.setText(text);
        }
    }

    /**
     * Reads the recorded file and thumbnail paths from the result extras. Nothing changes if there
     * is no video. If recordSuccess is null, the new buttons are skipped.
     */
    public void onRecordResult(Intent data) {
        // getStringExtra gives null for an absent key, and that null is still stored on the video
        // below.
        String videoPath = data.getStringExtra("com.valnofen.extraoutputfilename");
        String thumbnailFile = data.getStringExtra("com.valnofen.extrathumbnailfilename");
        VideoBean video = getVideo();
        if (video == null) {
            return;
        }
        video.setVideoUrl(videoPath);
        video.setVideoThumbnail(thumbnailFile);

        // Redraws the thumbnail in the recorded layout directly, without setData, so the status
        // bar is left as it was.
        ImageLoader.loadRoundedCorners(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius(), RoundedCornersTransformation.CornerType.TOP);

        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
        view.iv_mask.setVisibility(View.VISIBLE);

        VideoBean.RecordSuccess recordSuccess = video.getRecordSuccess();
        if (recordSuccess != null) {
            addVideoButtons(recordSuccess.getBtns(), videoPath);
        }
        // this.data is named explicitly because the parameter data is the Intent. The subject with
        // its new paths is saved asynchronously.
        SubjectRepository.getInstance().saveSubjectAsync(presenter.getExamId(), this.data);
    }
}
