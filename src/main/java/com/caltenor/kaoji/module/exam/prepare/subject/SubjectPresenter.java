/*
 * Fills one subject card on the preparation page from a SubjectsBean: background and text colors,
 * title and description, an optional music label, and an optional video thumbnail with its row of
 * buttons. The music label holds the music's action bean in its tag, and the click listener set up
 * in initView dispatches that tag. Each video button gets its own CommonExamTestVideoBtnPresenter,
 * and the buttons share the container's space equally.
 */
package com.caltenor.kaoji.module.exam.prepare.subject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.config.Constants;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.prepare.ExamPreparePresenter;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test.e.CommonExamTestVideoBtnPresenter;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestSubjectView;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestVideoBtnView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SubjectPresenter extends BaseSignPresenter<CommonExamTestSubjectView, SubjectsBean, ExamPreparePresenter> {
    public SubjectPresenter(Context context, ExamPreparePresenter mainPresenter, CommonExamTestSubjectView view) {
        super(context, mainPresenter, view);
    }

    @Override
    protected void initView(CommonExamTestSubjectView view) {
        // Starts with an empty bean so this.data is non-null before the first bind.
        data = new SubjectsBean();
        this.view.tv_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the music action that bindData placed on the label when the music
                // is shown.
                ActionDispatcher.dispatch((ActionBean) v.getTag(), presenter.hashCode());
            }
        });
    }

    @Override
    public void bindData(SubjectsBean data) {
        // The base bind always runs first; a null bean then returns here and leaves the card's
        // views untouched.
        super.bindData(data);
        if (data == null) {
            return;
        }
        //背景色
        if (!TextUtils.isEmpty(data.getBgColor())) {
            // Each color is applied only when given, and a string Color.parseColor cannot read
            // makes it throw.
            view.constraintlayout.setBackgroundColor(Color.parseColor(data.getBgColor()));
        }
        //题目名称
        view.tv_title.setText(data.getSubjectName());
        if (!TextUtils.isEmpty(data.getSubjectNameColor())) {
            view.tv_title.setTextColor(Color.parseColor(data.getSubjectNameColor()));
        }
        //题目描述
        view.tv_desc.setText(data.getSubjectDesc());
        if (!TextUtils.isEmpty(data.getSubjectDescColor())) {
            view.tv_desc.setTextColor(Color.parseColor(data.getSubjectDescColor()));
        }

        // Only the music is copied into this presenter's own bean.
        this.data.setMusic(data.getMusic());
        //如果不要音乐
        SubjectsBean.MusicBean musicBean = data.getMusic();
        // With no music, both the label and the thumbnail are hidden, so the video area never
        // shows without music.
        if (musicBean == null) {
            view.tv_music.setVisibility(View.GONE);
            view.iv_thumbnail.setVisibility(View.GONE);
        } else {
            // The label and the thumbnail are decided separately, so a hidden label can sit beside
            // a visible video.
            if (musicBean.isShow()) {
                view.tv_music.setTag(musicBean.getAction());
                view.tv_music.setVisibility(View.VISIBLE);
                view.tv_music.setText(musicBean.getMusicName());
                if (!TextUtils.isEmpty(musicBean.getMusicNameColor())) {
                    view.tv_music.setTextColor(Color.parseColor(musicBean.getMusicNameColor()));
                }
            } else {
                view.tv_music.setVisibility(View.GONE);
            }

            VideoBean video = musicBean.getVideo();
            if (video == null) {
                view.iv_thumbnail.setVisibility(View.GONE);
            } else {
                view.iv_thumbnail.setVisibility(View.VISIBLE);
                // Without a thumbnail, the slot shows a plain box in videoBgColor with a 30 px
                // corner radius and no image or mask; the status label is hidden only for the
                // NORMAL status.
                if (TextUtils.isEmpty(video.getVideoThumbnail())) {
                    if (!TextUtils.isEmpty(video.getVideoBgColor())) {
                        GradientDrawable defaultBg = new GradientDrawable();
                        defaultBg.setColor(Color.parseColor(video.getVideoBgColor()));
                        defaultBg.setCornerRadius(30);
                        view.iv_thumbnail.setBackground(defaultBg);
                    }
                    view.iv_thumbnail.setImageBitmap(null);
                    view.iv_mask.setVisibility(View.GONE);
                    if (video.getStatus() == Constants.VideoStatus.NORMAL.getValue()) {
                        view.tv_status.setVisibility(View.GONE);
                    }
                } else {
                    // NORMAL status uses loadCircle with the full video_mask; any other status
                    // rounds only the TOP corners and uses video_mask_top.
                    if (video.getStatus() == Constants.VideoStatus.NORMAL.getValue()) {
                        ImageLoader.loadCircle(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask);
                    } else {
                        //圆角大小。
                        ImageLoader.loadRoundedCorners(view.iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius(), RoundedCornersTransformation.CornerType.TOP);
                        view.iv_mask.setBackgroundResource(R.drawable.video_mask_top);
                    }
                    view.iv_mask.setVisibility(View.VISIBLE);
                }
                //视频区域按钮。
                renderVideoButtons(video.getBtns(), null);
            }
        }
    }

    @Override
    public boolean isValid() {
        return false;
    }

    //渲染视频区域按钮。
    private void renderVideoButtons(List<VideoBtnBean> btnsBeans, String videoUrl) {
        // A null list leaves whatever buttons the container already holds; a non-null list, even
        // an empty one, clears it first.
        if (btnsBeans == null) return;
        view.btn_container.removeAllViews();
        for (VideoBtnBean btnBean : btnsBeans) {
            CommonExamTestVideoBtnView btnView = new CommonExamTestVideoBtnView(View.inflate(getContext(), R.layout.common_exam_test_video_btn_view, null));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT with weight 1 on every button makes them share the container's space
            // equally, so three buttons each take a third.
            lp.weight = 1;
            btnView.getView().setLayoutParams(lp);
            // Each button gets its own presenter, built with this card's parent presenter.
            CommonExamTestVideoBtnPresenter btnPresenter = new CommonExamTestVideoBtnPresenter(getContext(), presenter, btnView);
            // When a video URL is given, showvideo actions are retargeted to it. This modifies the
            // bean itself, not a copy.
            if (!TextUtils.isEmpty(videoUrl) && btnBean.getAction() != null && "showvideo".equals(btnBean.getAction().getType())) {
                btnBean.getAction().setAction_target(videoUrl);
            }
            // Each button is bound before its view is added, while the subject card itself is
            // added first and bound afterwards.
            btnPresenter.bindData(btnBean);
            view.btn_container.addView(btnPresenter.getView().getView());
        }
    }
}
