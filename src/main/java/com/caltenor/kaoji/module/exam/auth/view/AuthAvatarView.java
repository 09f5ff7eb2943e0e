/*
 * Wraps an inflated upload layout and exposes its title, tip, avatar image, add icon and
 * take-photo label as public fields, which AuthAvatarView_ViewBinding sets and clears.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthAvatarView extends BaseSignView {
    @BindView(R.id.tv_upload_title)
    public TextView tv_upload_title;
    @BindView(R.id.tv_upload_tip)
    public TextView tv_upload_tip;
    @BindView(R.id.iv_avatar_img)
    public ImageView iv_avatar_img;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.tv_take_photo)
    public TextView tv_take_photo;

    public AuthAvatarView(View inflate) {
        super(inflate);
    }
}
