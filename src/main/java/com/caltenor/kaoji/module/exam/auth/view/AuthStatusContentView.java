/*
 * Builds a status screen from an AuthStatusBean.ConfigBean: form rows go into a LinearLayout,
 * followed by an avatar example and an ID-card example, each with an optional image and a styled
 * hint label. bindForm is the single entry point and calls the two private image binders after the
 * rows are built. Items whose type is "img" become FormItemHolder views; every other item is
 * inflated from auth_status_content_item_item and filled through
 * AuthStatusContentItemView.bindBean. Because the container is emptied first, calling bindForm
 * again replaces the rows instead of adding to them.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthStatusBean;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.bean.IdCardImgInfoBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import app.cert.view.FormItemHolder;

public class AuthStatusContentView extends BaseSignView {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_avatar_img)
    ImageView ivAvatarImg;
    @BindView(R.id.tv_avatar_hint)
    TextView tvAvatarHint;
    @BindView(R.id.iv_idcard_img)
    ImageView ivIdcardImg;
    @BindView(R.id.tv_idcard_hint)
    TextView tvIdcardImg;

    public AuthStatusContentView(View inflate) {
        super(inflate);
    }

    /**
     * A null config returns at once, leaving the existing rows, images and labels as they were.
     * show() is reached only after rows and both image sections are bound.
     */
    public void bindForm(AuthStatusBean.ConfigBean configBean) {
        if (configBean == null)
            return;

        // Clears rows left by an earlier call; without this, binding the same config twice would
        // list every row twice.
        llContainer.removeAllViews();

        // Rows are added in the order of the form list. The type check puts the literal first, so
        // an item with a null type takes the text-row branch.
        for (FromBean fromBean : configBean.getForm()) {
            if ("img".equals(fromBean.getType())) {
                FormItemHolder booleanHolder = new FormItemHolder(getContext());
                // Left, right and bottom padding come from the px_50, px_51 and px_49 dimension
                // resources; top padding is zero.
                booleanHolder.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.px_50), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_51), getContext().getResources().getDimensionPixelOffset(R.dimen.px_49));
                booleanHolder.bind(fromBean);
                llContainer.addView(booleanHolder.getView());
            } else {
                getView();
                // Inflated with a null parent, so the row's layout parameters are applied when
                // addView puts it into llContainer.
                View inflate = View.inflate(getContext(), R.layout.auth_status_content_item_item, null);
                AuthStatusContentItemView itemView = new AuthStatusContentItemView(inflate);
                itemView.bindBean(fromBean);
                llContainer.addView(itemView.getView());
            }
        }

        bindAvatarImg(configBean);
        bindIdCardImg(configBean);
        show();
    }

    /**
     * A null avatar info leaves the image and hint untouched. Without a demo image the ImageView
     * is hidden with GONE so it takes no space; with one, it is loaded and made visible.
     */
    private void bindAvatarImg(AuthStatusBean.ConfigBean configBean) {
        AuthStatusBean.ConfigBean.IdCardAvatarImgInfoBean idCardAvatarImgInfo = configBean.getIdCardAvatarImgInfo();
        if (idCardAvatarImgInfo != null) {
            if (!TextUtils.isEmpty(idCardAvatarImgInfo.getDemoImg())) {
                // Target size is half the configured width and height passed through dpToPx; for a
                // width of 300 and a height of 200, the values 150 and 100 are converted.
                ImageLoader.loadCropped(ivAvatarImg, idCardAvatarImgInfo.getDemoImg(), AppStatusUtils.dpToPx(getContext(), idCardAvatarImgInfo.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), idCardAvatarImgInfo.getHeight() / 2), 0, ImageLoader.getDefaultCornerRadius());
                ivAvatarImg.setVisibility(View.VISIBLE);
            } else {
                ivAvatarImg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(idCardAvatarImgInfo.getTitle())) {
                tvAvatarHint.setText(idCardAvatarImgInfo.getTitle());
            }
            if (!TextUtils.isEmpty(idCardAvatarImgInfo.getTxtColor())) {
                // Color strings are trimmed before parsing, so "#FF0000 " parses; an unknown color
                // name still makes Color.parseColor throw IllegalArgumentException.
                tvAvatarHint.setTextColor(Color.parseColor(idCardAvatarImgInfo.getTxtColor().trim()));
            }
            if (!TextUtils.isEmpty(idCardAvatarImgInfo.getHint())) {
                tvAvatarHint.setHint(idCardAvatarImgInfo.getHint());
            }
            if (!TextUtils.isEmpty(idCardAvatarImgInfo.getHintColor())) {
                tvAvatarHint.setHintTextColor(Color.parseColor(idCardAvatarImgInfo.getHintColor().trim()));
            }
        }
    }

    /**
     * Same pattern as bindAvatarImg for the ID-card section: a null info returns early, and an
     * empty demo image hides the ImageView with GONE.
     */
    private void bindIdCardImg(AuthStatusBean.ConfigBean configBean) {
        IdCardImgInfoBean idCardImgInfo = configBean.getIdCardImgInfo();
        if (idCardImgInfo == null) return;
        if (!TextUtils.isEmpty(idCardImgInfo.getDemoImg())) {
            // Unlike the avatar, no target size is passed here, only the image, 0 and the default
            // corner radius.
            ImageLoader.loadCircle(ivIdcardImg, idCardImgInfo.getDemoImg(), 0, ImageLoader.getDefaultCornerRadius());
            ivIdcardImg.setVisibility(View.VISIBLE);
        } else {
            ivIdcardImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(idCardImgInfo.getTitle())) {
            tvIdcardImg.setText(idCardImgInfo.getTitle());
        }
        if (!TextUtils.isEmpty(idCardImgInfo.getTxtColor())) {
            tvIdcardImg.setTextColor(Color.parseColor(idCardImgInfo.getTxtColor().trim()));
        }
        if (!TextUtils.isEmpty(idCardImgInfo.getHint())) {
            tvIdcardImg.setHint(idCardImgInfo.getHint());
        }
        if (!TextUtils.isEmpty(idCardImgInfo.getHintColor())) {
            tvIdcardImg.setHintTextColor(Color.parseColor(idCardImgInfo.getHintColor().trim()));
        }
    }
}
