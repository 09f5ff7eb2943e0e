/*
 * Fills a block with two labelled images, an avatar and an ID card, from one ImgsBean. Each image
 * is handled only when its bean is present. Within it, loading the picture and setting the title
 * color are each skipped on their own missing value.
 */
package com.caltenor.kaoji.module.exam.signinfo.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RegisterExamDetailResp;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonContentImageView extends BaseSignView {
    @BindView(R.id.iv_avatar_img)
    ImageView ivAvatarImg;
    @BindView(R.id.tv_avatar_text)
    TextView tvAvatarText;
    @BindView(R.id.iv_idcard_img)
    ImageView ivIDcardImg;
    @BindView(R.id.tv_idcard_text)
    TextView tvIdcardText;

    public CommonContentImageView(View view) {
        super(view);
    }

    /**
     * A null imgsBean leaves the views as they were.
     */
    public void setImages(RegisterExamDetailResp.DetailBean.ListBean.ImgsBean imgsBean) {
        if (null == imgsBean) {
            return;
        }

        RegisterExamDetailResp.DetailBean.ListBean.ImgsBean.ImageBean avatar = imgsBean.getAvatar();
        if (null != avatar) {
            if (!TextUtils.isEmpty(avatar.getImg())) {
                // The bean's width and height are halved before dp conversion, so a bean width of
                // 300 requests a 150 dp crop. The avatar is cropped with the default corner
                // radius, while the ID card below uses loadCircle.
                ImageLoader.loadCropped(ivAvatarImg, avatar.getImg(), AppStatusUtils.dpToPx(getContext(), avatar.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), avatar.getHeight() / 2),
                        0, ImageLoader.getDefaultCornerRadius());
            }

            tvAvatarText.setText(avatar.getTitle());
            if (!TextUtils.isEmpty(avatar.getTitleColor())) {
                // The color is trimmed first, so a value such as " #333333 " still parses;
                // anything else must be a form Color.parseColor accepts.
                tvAvatarText.setTextColor(Color.parseColor(avatar.getTitleColor().trim()));
            }
        }

        RegisterExamDetailResp.DetailBean.ListBean.ImgsBean.ImageBean idCard = imgsBean.getIdCard();
        if (null != idCard) {
            if (!TextUtils.isEmpty(idCard.getImg())) {
                // No target size is given here, unlike the avatar load.
                ImageLoader.loadCircle(ivIDcardImg, idCard.getImg(),
                        0, ImageLoader.getDefaultCornerRadius());
            }
            tvIdcardText.setText(idCard.getTitle());

            if (!TextUtils.isEmpty(idCard.getTitleColor())) {
                tvIdcardText.setTextColor(Color.parseColor(idCard.getTitleColor().trim()));
            }
        }
    }
}
