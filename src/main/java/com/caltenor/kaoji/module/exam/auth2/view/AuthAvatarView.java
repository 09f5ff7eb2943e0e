/*
 * Holds the five views of an upload block, bound by ButterKnife from the constructor's view: a
 * title, a tip, the avatar image, an add icon and a take-photo label.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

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

    public AuthAvatarView(View view) {
        super(view);
    }
}
