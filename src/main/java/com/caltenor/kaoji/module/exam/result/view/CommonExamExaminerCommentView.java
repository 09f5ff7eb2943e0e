/*
 * Shows an examiner comment: a title and comment text with optional colors, plus a row of
 * signature images. The constructor prepares a 75×30 dp LayoutParams, and each bindComment call
 * clears the container before adding one image per signature URL.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

import java.util.List;

/**
 * 考官点评
 */
public class CommonExamExaminerCommentView extends BaseSignView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.container)
    LinearLayout container;
    private LinearLayout.LayoutParams itemLayoutParams;

    public CommonExamExaminerCommentView(View view) {
        super(view);
        itemLayoutParams = new LinearLayout.LayoutParams(AppStatusUtils.dpToPx(getContext(), 75),
                AppStatusUtils.dpToPx(getContext(), 30));
        // The margin is in raw pixels while the size is converted from dp. At 3x density an image
        // is 225×90 px with a 10 px gap.
        itemLayoutParams.rightMargin = 10;
    }

    public void bindComment(ExamResultResp.DetailBean.EvaluationsBean.ExaminerCommentBean comment) {
        // A null comment returns early and leaves the previous text and signatures in place.
        if (comment == null) {
            return;
        }
        tv_title.setText(comment.getTitle());
        if (!TextUtils.isEmpty(comment.getTitleColor())) {
            tv_title.setTextColor(Color.parseColor(comment.getTitleColor()));
        }
        tv_content.setText(comment.getComment());
        if (!TextUtils.isEmpty(comment.getCommentColor())) {
            tv_content.setTextColor(Color.parseColor(comment.getCommentColor()));
        }
        List<String> signatures = comment.getSignatures();
        // The container is cleared before the null check, so a comment with no signatures removes
        // the images from an earlier bind.
        container.removeAllViews();
        if (signatures == null) {
            return;
        }
        // Appends one ImageView per signature after clearing the container, so binding again
        // replaces them. All images share the same LayoutParams instance.
        for (String sig : signatures) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(itemLayoutParams);
            ImageLoader.loadDefault(imageView, sig);
            container.addView(imageView);
        }
    }
}
