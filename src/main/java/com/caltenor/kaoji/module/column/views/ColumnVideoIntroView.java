/*
 * Video intro section. bindVideo records the column's video URL and loads its thumbnail. A tap on
 * the play button sends an ACTION_VIEW intent for that URL, typed as video/mp4, from the current
 * activity.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.proto.StuColumn;

public class ColumnVideoIntroView extends LinearLayout {
    @BindView(R.id.videoThumb)
    ImageView mVideoThumb;
    @BindView(R.id.parentLayout)
    LinearLayout mParentLayout;
    /**
     * Replaced by detail.video in bindVideo; a play tap before that uses this initial value.
     */
    private String videoUrl = "";

    public ColumnVideoIntroView(Context context) {
        super(context);
        View.inflate(context, R.layout.colum_video_intro, this);
        ButterKnife.bind(this);
    }

    public void bindVideo(StuColumn.StuColumnInfo detail) {
        videoUrl = detail.video;
        String thumb = detail.videoThumbnail;
        ImageLoader.loadDefault(mVideoThumb, thumb);
    }

    @OnClick(R.id.playBtn)
    public void onMPlayBtnClicked() {
        Uri uri = Uri.parse(videoUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        // Started through CurrentActivity rather than this view's context, so that getter must
        // return an activity at tap time.
        CurrentActivity.getInstance().getActivity().startActivity(intent);
    }

    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
    }
}
