/*
 * Shows a header with a title and a description, each with an optional colour. The constructor
 * gives the root full width and a top margin, and bind then fills the two texts.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamInfoHeaderView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;


    public CommonExamInfoHeaderView(View convertView) {
        super(convertView);
        // These are LinearLayout params, so the px_20 top margin takes effect when the root sits
        // inside a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(params);
    }

    /**
     * A null bean returns early and leaves the views as they were; each colour applies only when
     * its string is non-empty, and a string that cannot be parsed throws.
     */
    public void bind(ExamInfoHeaderBean examInfoHeaderBean) {
        if (examInfoHeaderBean == null) return;
        tv_title.setText(examInfoHeaderBean.getTitle());
        if (!TextUtils.isEmpty(examInfoHeaderBean.getTitleColor()))
            tv_title.setTextColor(Color.parseColor(examInfoHeaderBean.getTitleColor()));
        tv_desc.setText(examInfoHeaderBean.getDesc());
        if (!TextUtils.isEmpty(examInfoHeaderBean.getDescColor()))
            tv_desc.setTextColor(Color.parseColor(examInfoHeaderBean.getDescColor()));
    }
}
