/*
 * Section view for an exam guide. It wraps an inflated row and gives it full width and a top
 * margin. bindData fills the icon, text, colours and button image from an ExamGuideBean and stores
 * the button's ActionBean on the button, so a tap dispatches that action.
 */
package com.caltenor.kaoji.module.exam.detail.view;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamGuideBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamGuideView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;

    public CommonExamGuideView(View view) {
        super(view);
        //设置Margin
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces constraintLayout's params with match-parent width, wrap-content height and a
        // px_20 top margin, sized in pixels from the dimension resource.
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintLayout.setLayoutParams(params);
    }

    @OnClick(R.id.iv_btn)
    void clickBtn(View v) {
        // Reads the action that bindData stored under tag_key, and passes this view's hashCode as
        // the second argument.
        ActionDispatcher.dispatchAction((ActionBean) v.getTag(R.id.tag_key), CommonExamGuideView.this.hashCode());
    }

    public void bindData(ExamGuideBean guideBean) {
        if (guideBean == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. An empty
        // value keeps the layout's own colour.
        if (!TextUtils.isEmpty(guideBean.getBgColor())) {
            constraintLayout.setBackgroundColor(Color.parseColor(guideBean.getBgColor()));
        }

        if (!TextUtils.isEmpty(guideBean.getDescIcon())) {
            ImageLoader.loadDefault(iv_icon, guideBean.getDescIcon());
        }

        tv_desc.setText(guideBean.getDesc());
        if (!TextUtils.isEmpty(guideBean.getDescColor())) {
            tv_desc.setTextColor(Color.parseColor(guideBean.getDescColor()));
        }

        ExamGuideBean.GuideBtnIconBean guideBtnIcon = guideBean.getGuideBtnIcon();
        // Without a button bean, the button keeps its layout image and gets no action tag.
        if (guideBtnIcon == null) {
            return;
        }
        if (!TextUtils.isEmpty(guideBtnIcon.getIcon())) {
            ImageLoader.loadDefault(iv_btn, guideBtnIcon.getIcon());
        }
        iv_btn.setTag(R.id.tag_key, guideBtnIcon.getAction());
    }
}
