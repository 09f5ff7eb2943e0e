/*
 * Wraps an inflated layout and exposes a LinearLayout container plus a tip and a title TextView as
 * public fields, bound from the ids container, tv_tip and tv_title.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthIdInfoView extends BaseSignView {
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.tv_tip)
    public TextView tv_base_info_tip;
    @BindView(R.id.tv_title)
    public TextView tv_base_info_title;

    public AuthIdInfoView(View inflate) {
        super(inflate);
    }
}
