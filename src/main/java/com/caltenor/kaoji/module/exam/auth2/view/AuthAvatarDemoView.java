/*
 * Holds the title text and sample image of a demo block, bound by ButterKnife from the view passed
 * to the constructor.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthAvatarDemoView extends BaseSignView{
    @BindView(R.id.tv_demo_title)
    public TextView tv_demo_title;

    @BindView(R.id.iv_demo)
    public ImageView iv_demo;

    public AuthAvatarDemoView(View view) {
        super(view);
    }
}
