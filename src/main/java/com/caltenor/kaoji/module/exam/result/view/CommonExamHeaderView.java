/*
 * Renders the result page header: background, icon, title and description with optional colors, a
 * system-fault icon and a result button. bindHeader stores each clickable icon's ActionBean under
 * R.id.tag_key. The two click handlers read it back and pass it to ActionDispatcher with a
 * hashCode that identifies the sender.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamHeaderBean;
import com.caltenor.kaoji.bean.SystemFaultIcon;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

/**
 * 通用试卷报告结果头部
 */
public class CommonExamHeaderView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    View constraintlayout;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_systemFault)
    ImageView ivSystemFault;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;

    /**
     * Optional. When set, fault-icon clicks are dispatched with its hashCode instead of this
     * view's; onclickBtn always uses this view's hashCode.
     */
    private BasePresenter parent;

    public CommonExamHeaderView(View view) {
        super(view);
    }

    public CommonExamHeaderView(View view, BasePresenter parent) {
        super(view);
        this.parent = parent;
    }

    @OnClick(R.id.iv_systemFault)
    void clickSystemFault(View view) {
        // Reads the tag set in bindHeader; it is null if the header had no fault icon action.
        ActionBean action = (ActionBean) view.getTag(R.id.tag_key);
        ActionDispatcher.dispatchAction(action, parent == null ? hashCode() : parent.hashCode());
    }

    public void bindHeader(ExamHeaderBean header) {
        if (header == null) {
            return;
        }
        if (!TextUtils.isEmpty(header.getBgColor())) {
            constraintlayout.setBackgroundColor(Color.parseColor(header.getBgColor()));
        }
        if (!TextUtils.isEmpty(header.getIcon())) {
            ImageLoader.loadDefault(iv_icon, header.getIcon());
        }
        ExamHeaderBean.ResultDescBean resultDesc = header.getResultDesc();
        // Without resultDesc, the title and description keep whatever text they already had.
        if (resultDesc != null) {
            tv_title.setText(resultDesc.getTitle());
            if (!TextUtils.isEmpty(resultDesc.getTitleColor())) {
                tv_title.setTextColor(Color.parseColor(resultDesc.getTitleColor()));
            }
            tv_desc.setText(resultDesc.getDesc());
            if (!TextUtils.isEmpty(resultDesc.getDescColor())) {
                tv_desc.setTextColor(Color.parseColor(resultDesc.getDescColor()));
            }
        }
        SystemFaultIcon systemFaultIcon = header.getSystemFaultIcon();
        // The fault icon is hidden when absent and shown again when a later header has one.
        if (systemFaultIcon == null) {
            ivSystemFault.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(systemFaultIcon.getIcon())) {
                // Width and height are halved, then converted from dp to px. For example, 60×40
                // becomes 30×20 dp, which is 90×60 px at 3x density.
                ImageLoader.loadWithSize(ivSystemFault, systemFaultIcon.getIcon(), AppStatusUtils.dpToPx(getContext(), systemFaultIcon.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), systemFaultIcon.getHeight() / 2));
            }
            // The action is stored even when the icon URL is empty, so tapping still dispatches
            // it.
            ivSystemFault.setTag(R.id.tag_key, systemFaultIcon.getAction());
            ivSystemFault.setVisibility(View.VISIBLE);
        }
        ExamHeaderBean.ResultBtnIconBean resultBtnIcon = header.getResultBtnIcon();
        // A null resultBtnIcon leaves iv_btn's image and tag from before. Without any earlier
        // bind, a tap dispatches null.
        if (resultBtnIcon != null) {
            if (!TextUtils.isEmpty(resultBtnIcon.getIcon())) {
                ImageLoader.loadDefault(iv_btn, resultBtnIcon.getIcon());
            }
            iv_btn.setTag(R.id.tag_key, resultBtnIcon.getAction());
        }
    }

    @OnClick(R.id.iv_btn)
    void onclickBtn(View view) {
        ActionBean actionBean = (ActionBean) view.getTag(R.id.tag_key);
        ActionDispatcher.dispatchAction(actionBean, hashCode());
    }
}
