/*
 * Holds the views of one exam subject card, which the matching binding class fills in, and gives
 * the card's root layout full width with a top margin.
 */
package com.caltenor.kaoji.module.exam.test3.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestSubjectView extends BaseSignView {
    public CommonExamTestSubjectView(View itemView) {
        super(itemView);
        // The constructor relies on super(itemView) having already set the fields, since
        // constraintlayout would otherwise be null here. The params are LinearLayout params, which
        // suit a LinearLayout parent, and the px_20 top margin spaces stacked cards apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(params);
    }

    @BindView(R.id.constraintlayout)
    public ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_music)
    public LinearLayout ll_music;
    @BindView(R.id.tv_music)
    public TextView tv_music;
    @BindView(R.id.musicdivider)
    public View musicdivider;
    @BindView(R.id.tv_nextcheck)
    public TextView tv_nextcheck;

    @BindView(R.id.iv_thumbnail)
    public ImageView iv_thumbnail;
    @BindView(R.id.iv_mask)
    public ImageView iv_mask;
    @BindView(R.id.tv_status)
    public TextView tv_status;

    @BindView(R.id.btn_container)
    public LinearLayout btn_container;
    @BindView(R.id.iv_systemFault)
    public ImageView ivSystemFault;
}
