/*
 * Wraps an already inflated layout and exposes its title TextView and example ImageView as public
 * fields, which AuthAvatarDemoView_ViewBinding fills and later clears.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthAvatarDemoView extends BaseSignView {

    @BindView(R.id.tv_demo_title)
    public TextView tv_demo_title;
    @BindView(R.id.iv_demo)
    public ImageView iv_demo;

    public AuthAvatarDemoView(View inflate) {
        super(inflate);
    }
}
