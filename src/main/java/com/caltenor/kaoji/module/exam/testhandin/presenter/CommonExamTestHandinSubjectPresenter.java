/*
 * Renders one subject card of the hand-in screen from a SubjectsBean and records whether the user
 * has tapped its status button. bindData fills the title, the description, the colors, an optional
 * video thumbnail with its action buttons and an optional alert line, then shows the first check
 * button. initView wires the clicks: tapping the status switches it to the second check button,
 * sets submitted and asks the parent ExamTestHandinPresenter to update its submit state. Tapping
 * the alert dispatches the ActionBean that bindData stored on that view.
 */
package com.caltenor.kaoji.module.exam.testhandin.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.common.image.NoOpImageListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.AlertMsg;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.SubjectsBean;
import com.caltenor.kaoji.bean.VideoBean;
import com.caltenor.kaoji.bean.VideoBtnBean;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;
import com.caltenor.kaoji.module.exam.test.e.CommonExamTestVideoBtnPresenter;
import com.caltenor.kaoji.module.exam.test.view.CommonExamTestVideoBtnView;
import com.caltenor.kaoji.module.exam.testhandin.ExamTestHandinPresenter;
import com.caltenor.kaoji.module.exam.testhandin.view.CommonExamTestHandinSubjectView;

import java.util.List;

public class CommonExamTestHandinSubjectPresenter extends BaseSignPresenter<CommonExamTestHandinSubjectView, SubjectsBean, ExamTestHandinPresenter> {
    /**
     * Only the status click sets this, and nothing in this class clears it, so isValid stays true
     * after the first tap, even across later binds.
     */
    private boolean submitted;

    public CommonExamTestHandinSubjectPresenter(Context context, ExamTestHandinPresenter presenter,
                                                CommonExamTestHandinSubjectView view) {
        super(context, presenter, view);
    }

    /**
     * Styles tv_status from one Btn: a filled pill background when bgColor is set, the label, an
     * optional text color, and a left icon loaded asynchronously. Color.parseColor throws
     * IllegalArgumentException on a malformed string, such as one missing its '#'. A null btn
     * leaves the status untouched.
     */
    private void bindStatusBtn(Btn btn) {
        if (btn == null) {
            return;
        }
        if (!TextUtils.isEmpty(btn.getBgColor())) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(btn.getBgColor()));
            // A 100 px radius fully rounds the ends of any status view up to 200 px tall.
            gd.setCornerRadius(100);
            view.tv_status.setBackground(gd);
        }
        view.tv_status.setText(btn.getBtnName());
        if (!TextUtils.isEmpty(btn.getTextColor())) {
            view.tv_status.setTextColor(Color.parseColor(btn.getTextColor()));
        }
        ImageLoader.loadImageSimple(getContext(), btn.getIcon(), new NoOpImageListener<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                super.onResourceReady(resource);
                BitmapDrawable drawable = new BitmapDrawable(resource);
                // setCompoundDrawables draws nothing without bounds, so the bitmap is sized to a
                // px_40 square before it is attached.
                drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_40), getContext().getResources().getDimensionPixelOffset(R.dimen.px_40));
                view.tv_status.setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    /**
     * Shows index 1 of checkBtn. With a list of size 1, nothing changes and the first button stays
     * shown.
     */
    private void bindSecondCheckBtn() {
        List<Btn> checkBtn = data.getCheckBtn();
        if (checkBtn == null) {
            return;
        }
        if (checkBtn.size() >= 2) {
            bindStatusBtn(checkBtn.get(1));
        }
    }

    /**
     * Shows index 0 of checkBtn. A null or empty list leaves tv_status as it was.
     */
    private void bindFirstCheckBtn() {
        List<Btn> checkBtn = data.getCheckBtn();
        if (checkBtn == null) {
            return;
        }
        if (checkBtn.size() == 0) {
            return;
        }
        bindStatusBtn(checkBtn.get(0));
    }

    /**
     * 动态布局添加按钮数据
     *
     * @param btns  视频按钮数据
     * @param video 非空时作为 showvideo 动作的目标
     */
    private void bindVideoBtns(List<VideoBtnBean> btns, String video) {
        // A null list returns before anything is removed, so buttons from an earlier bind stay.
        // Any non-null list, even an empty one, clears them first, so rebinding does not stack
        // duplicates.
        if (btns == null) {
            return;
        }
        view.btn_container.removeAllViews();
        for (VideoBtnBean btnBean : btns) {
            CommonExamTestVideoBtnView btnView = new CommonExamTestVideoBtnView(View.inflate(getContext(), R.layout.common_exam_test_video_btn_view, null));
            // With weight 1 each, n buttons split the container equally, for example three buttons
            // take a third each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            btnView.getView().setLayoutParams(lp);
            CommonExamTestVideoBtnPresenter btnPresenter = new CommonExamTestVideoBtnPresenter(getContext(), presenter, btnView);
            // The video is written into the shared VideoBtnBean's action only for a non-empty
            // video and a showvideo action. bindData passes null, so the target stays as received.
            if (!TextUtils.isEmpty(video) && btnBean.getAction() != null && "showvideo".equals(btnBean.getAction().getType())) {
                btnBean.getAction().setAction_target(video);
            }
            btnPresenter.bindData(btnBean);
            view.btn_container.addView(btnPresenter.getView().getView());
        }
    }

    @Override
    public boolean isValid() {
        return submitted;
    }

    @Override
    protected void initView(CommonExamTestHandinSubjectView view) {
        this.view.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换二级按钮
                submitted = true;
                // submitted is set before the parent is notified, so any isValid call made during
                // updateSubmitState already returns true.
                bindSecondCheckBtn();
                presenter.updateSubmitState();
            }
        });
        this.view.tvAlertMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the ActionBean that bindData stored under tag_key. The parent
                // presenter's hashCode is sent along with it.
                ActionDispatcher.dispatchAction((ActionBean) v.getTag(R.id.tag_key), presenter.hashCode());
            }
        });
    }

    /**
     * Texts are always overwritten, but colors change only when non-empty, so a rebind with an
     * empty color keeps the previous one. No music hides both the thumbnail and the alert. Music
     * without a video hides only the thumbnail.
     */
    @Override
    public void bindData(SubjectsBean data) {
        super.bindData(data);
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getBgColor())) {
            view.constraintlayout.setBackgroundColor(Color.parseColor(data.getBgColor()));
        }
        view.tv_title.setText(data.getSubjectName());
        if (!TextUtils.isEmpty(data.getSubjectNameColor())) {
            view.tv_title.setTextColor(Color.parseColor(data.getSubjectNameColor()));
        }
        view.tv_desc.setText(data.getSubjectDesc());
        if (!TextUtils.isEmpty(data.getSubjectDescColor())) {
            view.tv_desc.setTextColor(Color.parseColor(data.getSubjectDescColor()));
        }
        // The later steps read checkBtn from this.data, not from the argument: the check-button
        // helpers and the status click handler.
        this.data.setMusic(data.getMusic());
        this.data.setCheckBtn(data.getCheckBtn());
        SubjectsBean.MusicBean musicBean = data.getMusic();
        if (musicBean == null) {
            this.view.iv_thumbnail.setVisibility(View.GONE);
            this.view.tvAlertMsg.setVisibility(View.GONE);
        } else {
            VideoBean video = musicBean.getVideo();
            if (video == null) {
                this.view.iv_thumbnail.setVisibility(View.GONE);
            } else {
                this.view.iv_thumbnail.setVisibility(View.VISIBLE);
                // Without a thumbnail URL, the mask is hidden and an optional color with 30 px
                // corners fills the slot. With a URL, the image is loaded and the video mask is
                // drawn over it.
                if (TextUtils.isEmpty(video.getVideoThumbnail())) {
                    if (!TextUtils.isEmpty(video.getVideoBgColor())) {
                        GradientDrawable gd = new GradientDrawable();
                        gd.setColor(Color.parseColor(video.getVideoBgColor()));
                        gd.setCornerRadius(30);
                        this.view.iv_thumbnail.setBackground(gd);
                    }
                    this.view.iv_mask.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadDefault(this.view.iv_thumbnail, video.getVideoThumbnail());
                    this.view.iv_mask.setBackgroundResource(R.drawable.video_mask);
                    this.view.iv_mask.setVisibility(View.VISIBLE);
                }

                bindVideoBtns(video.getBtns(), null);
            }
            AlertMsg alertMsg = musicBean.getAlertMsg();
            // A missing alert hides the view. A present alert shows it again.
            if (alertMsg != null) {
                this.view.tvAlertMsg.setVisibility(View.VISIBLE);
                this.view.tvAlertMsg.setTag(R.id.tag_key, alertMsg.getAction());
                this.view.tvAlertMsg.setText(alertMsg.getTitle());
                if (!TextUtils.isEmpty(alertMsg.getTitleColor())) {
                    this.view.tvAlertMsg.setTextColor(Color.parseColor(alertMsg.getTitleColor()));
                }
            } else {
                this.view.tvAlertMsg.setVisibility(View.GONE);
            }
        }
        // This runs last on every non-null bind, so the status returns to the first check button
        // even after a switch, while submitted keeps its value.
        bindFirstCheckBtn();
    }
}
