/*
 * Holds the seven views of a photo block, bound by ButterKnife: a title, a tip, the captured
 * image, an add icon, a take-photo label, and a demo image with its caption.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthIdCardInfoView extends BaseSignView {
    /**
     * tvTitle and tvTips are bound from the ids tv_idcard_info_title and tv_idcard_info_tip, not
     * from ids that match their names.
     */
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

    public AuthIdCardInfoView(View view) {
        super(view);
    }
}
