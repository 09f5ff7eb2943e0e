/*
 * Binds a course header, made of optional media plus title, subtitle and description text, into
 * views inside a given parent. Media is delegated to a VideoBlockView, created first in the
 * constructor and exposed through getVideoBlock so callers can pause, play or release it. The text
 * views are looked up here. bind hides both the text container and the player for a null header;
 * otherwise it forwards the media to the video block and fills each text with its optional colour.
 */
package com.caltenor.kaoji.module.course.a;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CourseBean;
import com.caltenor.kaoji.bean.CourseHeader;
import com.caltenor.kaoji.bean.MediaBean;
import com.caltenor.kaoji.module.course.presenter.CourseDetailPresenter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class HeaderBlockView {

    private WeakReference<Context> contextRef;
    private ViewGroup parent;
    private View container;
    private StandardGSYVideoPlayer videoPlayer;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descView;

    /**
     * It shares the same parent, so it finds the same R.id.videoPlayer view held in videoPlayer
     * here.
     */
    private VideoBlockView videoBlock;

    public HeaderBlockView(Context context, ViewGroup parent, CourseDetailPresenter presenter) {
        this.contextRef = new WeakReference<>(context);
        this.parent = parent;
        videoBlock = new VideoBlockView(context, parent, presenter);
        findViews();
    }

    private void findViews() {
        container = parent.findViewById(R.id.ll_header_course);
        videoPlayer = parent.findViewById(R.id.videoPlayer);
        titleView = parent.findViewById(R.id.tv_title);
        subtitleView = parent.findViewById(R.id.tv_subtitle);
        descView = parent.findViewById(R.id.tv_desc);
    }

    public VideoBlockView getVideoBlock() {
        return videoBlock;
    }

    public void bind(CourseHeader data) {
        if (data == null) {
            container.setVisibility(View.GONE);
            // Only this null-header case hides the player; bindMedia is what makes it visible
            // again.
            videoPlayer.setVisibility(View.GONE);
            return;
        }
        MediaBean mediaBean = data.getMedia();
        // A header without media leaves the player's visibility and content from any earlier bind
        // as they were.
        if (mediaBean != null) {
            videoBlock.bindMedia(mediaBean);
        }

        CourseBean courseBean = data.getCourse();
        // Without course text the container keeps its previous visibility, so a container hidden
        // by an earlier null bind stays hidden.
        if (courseBean != null) {
            container.setVisibility(View.VISIBLE);
            titleView.setText(courseBean.getTitle());
            // Each empty colour string is skipped, so that view keeps the colour it last had;
            // parseColor throws on an unrecognised string.
            if (!TextUtils.isEmpty(courseBean.getTitleColor())) {
                titleView.setTextColor(Color.parseColor(courseBean.getTitleColor()));
            }
            subtitleView.setText(courseBean.getSubtitle());
            if (!TextUtils.isEmpty(courseBean.getSubtitleColor())) {
                subtitleView.setTextColor(Color.parseColor(courseBean.getSubtitleColor()));
            }
            descView.setText(courseBean.getDesc());
            if (!TextUtils.isEmpty(courseBean.getDescColor())) {
                descView.setTextColor(Color.parseColor(courseBean.getDescColor()));
            }
        }
    }
}
