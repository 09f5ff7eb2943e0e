/*
 * Wraps an inflated ID-card layout and exposes seven views as public fields: title, tip, card
 * image, add icon, take-photo label, example image and example text. The title and tip fields are
 * named differently from their ids (tv_idcard_info_title and tv_idcard_info_tip).
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthIdCardInfoView extends BaseSignView {
    @BindView(R.id.tv_idcard_info_title)
    public TextView tvTitle;
    @BindView(R.id.tv_idcard_info_tip)
    public TextView tvTips;
    @BindView(R.id.iv_idcard_img)
    public ImageView iv_idcard_img;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.tv_take_photo)
    public TextView tv_take_photo;
    @BindView(R.id.iv_demo_img)
    public ImageView iv_demo_img;
    @BindView(R.id.tv_demo)
    public TextView tv_demo;

    public AuthIdCardInfoView(View inflate) {
        super(inflate);
    }
}
