/*
 * Holds the views of a video card. The fields are public so ExamTestIntroVideoPresenter can use
 * them directly, and ButterKnife assigns each one from the layout id on its BindView annotation.
 */
package com.caltenor.kaoji.module.exam.testintro.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.ijk.widget.media.IjkVideoView;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class ExamTestIntroVideoView extends BaseSignView {

    @BindView(R.id.constraintlayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ijkVideoView)
    public IjkVideoView ijkVideoView;
    @BindView(R.id.iv_thumbnail)
    public ImageView iv_thumbnail;
    /**
     * Declared as a plain View, so the layout can use any view type for the mask.
     */
    @BindView(R.id.iv_mask)
    public View iv_mask;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    public ExamTestIntroVideoView(View view) {
        super(view);
    }
}
