/*
 * Shows one exam subject: a name, a description, an optional video area with a thumbnail and play
 * button, and an optional nested result header. bind decides which parts to show from whether a
 * video and a result are present and sets the divider to match. A tap on the play area reads the
 * action stored in its tag and dispatches it through the current activity.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.app.Activity;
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

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamResultResp;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamSubjectView extends BaseSignView {

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_thumbnail)
    ImageView iv_thumbnail;
    @BindView(R.id.ll_play)
    View ll_play;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.divider)
    View divider;

    /**
     * The LinearLayout params with a px_20 top margin take effect when the root sits in a
     * LinearLayout.
     */
    public CommonExamSubjectView(View convertView) {
        super(convertView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20);
        constraintlayout.setLayoutParams(params);
    }

    /**
     * The tag is set only when a video button was bound, so without one the action passed on is
     * null.
     */
    @OnClick(R.id.ll_play)
    void clickPlay(View v) {
        ActionBean actionBean = (ActionBean) v.getTag(R.id.tag_key);
        Activity activity = CurrentActivity.getInstance().getActivity();
        // With no current activity the click is dropped; otherwise the activity's hashCode, not
        // this view's, goes with the action.
        if (activity != null)
            ActionDispatcher.dispatchAction(actionBean, activity.hashCode());
    }


    /**
     * A null item returns early and leaves the views as an earlier bind left them.
     */
    public void bind(ExamResultResp.DetailBean.SubjectListBean item) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getBgColor()))
            constraintlayout.setBackgroundColor(Color.parseColor(item.getBgColor()));
        tv_title.setText(item.getSubjectName());
        if (!TextUtils.isEmpty(item.getSubjectNameColor()))
            tv_title.setTextColor(Color.parseColor(item.getSubjectNameColor()));
        tv_desc.setText(item.getSubjectDesc());
        if (!TextUtils.isEmpty(item.getSubjectDescColor()))
            tv_desc.setTextColor(Color.parseColor(item.getSubjectDescColor()));
        ExamResultResp.DetailBean.SubjectListBean.VideoBean video = item.getVideo();
        // Without a video, the thumbnail and play area are hidden and the divider is shown for
        // now; the result check below may hide it again.
        if (video == null) {
            iv_thumbnail.setVisibility(View.GONE);
            ll_play.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            iv_thumbnail.setVisibility(View.VISIBLE);
            ll_play.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            // The thumbnail loads with rounded corners only when a URL is present, so an empty one
            // keeps the image the view already had.
            if (!TextUtils.isEmpty(video.getVideoThumbnail()))
                ImageLoader.loadCircle(iv_thumbnail, video.getVideoThumbnail(), 0, ImageLoader.getDefaultCornerRadius());
            VideoBtnBean videoBtnBean = video.getVideoBtn();
            // Without a button bean the play area stays visible but keeps its old tag, text and
            // icon.
            if (videoBtnBean != null) {
                ll_play.setTag(R.id.tag_key, videoBtnBean.getAction());
                tv_play.setText(videoBtnBean.getBtnName());
                if (!TextUtils.isEmpty(videoBtnBean.getImg()))
                    ImageLoader.loadDefault(iv_play, videoBtnBean.getImg());
            }
        }
        //添加考试结果数据（考试评语区域）
        ExamResultResp.DetailBean.ExamResultHeaderBean commentBean = item.getSubjectResult();
        // The final divider state: with a result, it shows only when there is no video; with no
        // result, it is hidden. For example, no video and no result ends GONE, even though the
        // branch above had made it visible.
        if (commentBean != null) {
            if (video == null) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // The nested header may itself add evaluations and examiner comment views, and each
            // bind appends another header to container without removing earlier ones.
            CommonExamResultHeaderView commonExamResultHeaderView = new CommonExamResultHeaderView(View.inflate(getContext(), R.layout.common_exam_result_header_view, null));
            commonExamResultHeaderView.bind(commentBean);
            container.addView(commonExamResultHeaderView.getView());
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
