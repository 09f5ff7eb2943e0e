/*
 * Shows an exam information header with an icon, title and description on a ConstraintLayout. The
 * constructor gives the layout a top margin of px_20. setInfo then copies the bean's texts and,
 * when present, its background color, text colors and icon URL.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamInfoHeaderBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class ExamInfoHeaderView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ExamInfoHeaderView(View view) {
        super(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintLayout.setLayoutParams(params);
    }

    /**
     * A null bean changes nothing. Title and description are always set, while each color and the
     * icon are applied only when non-empty, so earlier values remain otherwise.
     */
    public void setInfo(ExamInfoHeaderBean infoHeaderBean) {
        if (null == infoHeaderBean) {
            return;
        }

        if (!TextUtils.isEmpty(infoHeaderBean.getBgColor())) {
            // Color strings must be in a form Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB.
            constraintLayout.setBackgroundColor(Color.parseColor(infoHeaderBean.getBgColor()));
        }
        tvTitle.setText(infoHeaderBean.getTitle());

        if (!TextUtils.isEmpty(infoHeaderBean.getTitleColor())) {
            tvTitle.setTextColor(Color.parseColor(infoHeaderBean.getTitleColor()));
        }

        tvContent.setText(infoHeaderBean.getDesc());

        if (!TextUtils.isEmpty(infoHeaderBean.getDescColor())) {
            tvContent.setTextColor(Color.parseColor(infoHeaderBean.getDescColor()));
        }

        if (!TextUtils.isEmpty(infoHeaderBean.getImg())) {
            ImageLoader.loadDefault(ivIcon, infoHeaderBean.getImg());
        }
    }
}
