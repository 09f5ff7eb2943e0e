/*
 * Holds a sign-up item's title, tip, subtitle and container widgets, declared with ButterKnife's
 * @BindView so that SignExamWriteItem_ViewBinding can fill them from the item view.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SignExamWriteItem extends BaseSignView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.tv_subtitle)
    public TextView tv_subtitle;
    @BindView(R.id.container)
    public LinearLayout container;

    public SignExamWriteItem(View view) {
        super(view);
    }
}
