/*
 * Shows an exam result header: a title, an optional result icon and a background colour. Below it,
 * into its container, it may add an evaluations view and an examiner comment view, each inflated
 * and bound on the spot. One LinearLayout.LayoutParams object, created in the constructor, is
 * changed by bind and applied to the root, so the margin and padding depend on what earlier binds
 * did.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamResultHeaderView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    View constraintlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_result_icon)
    ImageView ivResultIcon;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * This field outlives a single bind: once a topMargin is set it is never reset.
     */
    private LinearLayout.LayoutParams layoutParams;

    public CommonExamResultHeaderView(View convertView) {
        super(convertView);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A null bean returns early, before the layout params are applied.
     */
    public void bind(ExamResultResp.DetailBean.ExamResultHeaderBean data) {
        if (data == null) return;
        // Only a padded header gets the px_20 top margin and the px_51 side and px_29 bottom
        // padding; an unpadded one keeps its current padding.
        if (data.isPadding()) {
            layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen
                    .px_20);
            constraintlayout.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen
                    .px_51), 0, getContext().getResources().getDimensionPixelSize(R.dimen
                    .px_51), getContext().getResources().getDimensionPixelOffset(R.dimen
                    .px_29));
        }
        // These params are applied on every bind, padded or not.
        constraintlayout.setLayoutParams(layoutParams);

        // Each colour and the icon change only when their strings are non-empty; an unparseable
        // colour makes Color.parseColor throw.
        if (!TextUtils.isEmpty(data.getBgColor()))
            constraintlayout.setBackgroundColor(Color.parseColor(data.getBgColor()));
        tvTitle.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor()))
            tvTitle.setTextColor(Color.parseColor(data.getTitleColor()));
        if (!TextUtils.isEmpty(data.getResultIcon()))
            ImageLoader.loadDefault(ivResultIcon, data.getResultIcon());
        //添加评语
        ExamResultResp.DetailBean.EvaluationsBean evaluationsBean = data.getEvaluations();
        // Each bind appends new children to container and does not remove views added by an
        // earlier call.
        if (evaluationsBean != null) {
            // Because it is inflated with a null parent, the child's root layout params from XML
            // are not kept, and addView gives it default ones.
            CommonExamResultEvaluationsView commonExamResultEvaluationsView = new
                    CommonExamResultEvaluationsView(View.inflate(getContext(), R.layout
                    .common_exam_result_evaluations_view, null));
            commonExamResultEvaluationsView.bind(evaluationsBean);
            container.addView(commonExamResultEvaluationsView.getView());
        }
        //添加考官评语
        ExamResultResp.DetailBean.EvaluationsBean.ExaminerCommentBean examinerCommentBean = data.getExaminerComment();
        // The examiner comment, when present, is appended after the evaluations view, so it
        // appears below it.
        if (examinerCommentBean != null) {
            CommonExamExaminerCommentView view = new CommonExamExaminerCommentView(View
                    .inflate(getContext(), R.layout
                            .common_exam_examiner_comment_view, null));
            view.bindComment(examinerCommentBean);
            container.addView(view.getView());
        }
    }
}
