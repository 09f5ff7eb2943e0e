/*
 * Holds the eight child views of one subject card, which the presenter fills and styles directly
 * through these public fields, and sets the card's spacing when the card is created.
 */
package com.caltenor.kaoji.module.exam.testhandin.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestHandinSubjectView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    public ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    public TextView        tv_title;
    @BindView(R.id.tv_desc)
    public TextView        tv_desc;
    @BindView(R.id.tv_alertmsg)
    public TextView        tvAlertMsg;
    @BindView(R.id.iv_thumbnail)
    public ImageView       iv_thumbnail;
    @BindView(R.id.iv_mask)
    public ImageView       iv_mask;
    @BindView(R.id.tv_status)
    public TextView        tv_status;
    @BindView(R.id.btn_container)
    public LinearLayout    btn_container;

    public CommonExamTestHandinSubjectView(View root) {
        super(root);
        // constraintlayout is used right after super(root), so the base constructor must already
        // have bound the fields. The card takes full width, wraps its content height and sits
        // px_20 below the item above it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(layoutParams);
    }
}
