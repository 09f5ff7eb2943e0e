/*
 * Shows the hand-in tips block, a colored container with a title and a description, from a
 * HandInTipsBean. The fields are package-private so that the binding class in this package can
 * assign them.
 */
package com.caltenor.kaoji.module.exam.testhandin.view;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CheckHandinInfoData;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestHandinTipsView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    public CommonExamTestHandinTipsView(View root) {
        super(root);
    }

    /**
     * A null bean leaves the block as it was. Texts are always set, but colors only when
     * non-empty, so a rebind with an empty color keeps the previous one. A malformed color makes
     * Color.parseColor throw.
     */
    public void bindTips(CheckHandinInfoData.HandInTipsBean handInTipsBean) {
        if (handInTipsBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(handInTipsBean.getBgColor())) {
            constraintLayout.setBackgroundColor(Color.parseColor(handInTipsBean.getBgColor()));
        }
        tv_title.setText(handInTipsBean.getTitle());
        if (!TextUtils.isEmpty(handInTipsBean.getTitleColor())) {
            tv_title.setTextColor(Color.parseColor(handInTipsBean.getTitleColor()));
        }
        tv_desc.setText(handInTipsBean.getDesc());
        if (!TextUtils.isEmpty(handInTipsBean.getDescColor())) {
            tv_desc.setTextColor(Color.parseColor(handInTipsBean.getDescColor()));
        }
    }
}
