/*
 * Holds the views of one exam subject row and gives the row's root layout full width and a top
 * gap, so that rows stacked in a LinearLayout sit apart. The constructor uses constraintlayout
 * right after super returns, so the fields must already be bound by then.
 */
package com.caltenor.kaoji.module.exam.test.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestSubjectView extends BaseSignView{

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


    public CommonExamTestSubjectView(View rootView) {
        super(rootView);
        // These parameters only take effect when the row's parent is a LinearLayout. Width follows
        // the parent and height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimensionPixelOffset converts px_20 to whole pixels, dropping any fraction.
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(params);
    }
}
