/*
 * Holds the views of one subject entry in the exam test list and, once they are bound, gives its
 * root layout full width, content height and a top margin. The widgets are public so outside code
 * can fill them in.
 */
package com.caltenor.kaoji.module.exam.test2.view;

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
    @BindView(R.id.constraintlayout)
    public ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_music)
    public TextView tv_music;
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

    public CommonExamTestSubjectView(View view) {
        super(view);
        // Runs after super(view), which must already have bound constraintlayout, or the call
        // below has no target. LinearLayout params fit a LinearLayout parent, and the top margin
        // spaces each entry from the one above it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(layoutParams);
    }
}
