/*
 * Shows a section title with an optional image button. setHeader applies the HeaderBean's title
 * and color, loads the button image and stores the button's action as a tag on the image view.
 * onClick reads that tag and hands it to ActionDispatcher with this object's hash code.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionBtnBean;
import com.caltenor.kaoji.bean.HeaderBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonContentValueTitleView extends BaseSignView implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_btn)
    ImageView ivBtn;
    @BindView(R.id.divider)
    View divider;

    @Override
    public void onClick(View v) {
        // The tag is what setHeader stored; until setHeader has run with an action button, this
        // class has set nothing under that key.
        ActionBean actionBean = (ActionBean) v.getTag(R.id.tag_key);
        ActionDispatcher.dispatchAction(actionBean, hashCode());
    }

    public CommonContentValueTitleView(View view) {
        super(view);
        ivBtn.setOnClickListener(this);
    }

    public void setHeader(HeaderBean headerBean) {
        if (null == headerBean) {
            return;
        }
        tvTitle.setText(headerBean.getTitle());
        if (!TextUtils.isEmpty(headerBean.getTitleColor())) {
            tvTitle.setTextColor(Color.parseColor(headerBean.getTitleColor()));
        }

        ActionBtnBean actionBtn = headerBean.getActionBtn();
        // Without an action button, the image and tag are left untouched.
        if (null == actionBtn) {
            return;
        }

        if (!TextUtils.isEmpty(actionBtn.getImg())) {
            // Width and height are halved before the dp-to-pixel conversion, so a width of 90
            // becomes 45 dp. The (int) cast then drops any fraction of the pixel value.
            ImageLoader.loadWithSize(ivBtn, actionBtn.getImg(), (int) AppStatusUtils.dipToPxFloat(getContext(), actionBtn.getWidth() / 2),
                    (int) AppStatusUtils.dipToPxFloat(getContext(), actionBtn.getHeight() / 2));
        }

        ivBtn.setTag(R.id.tag_key, actionBtn.getAction());
    }
}
