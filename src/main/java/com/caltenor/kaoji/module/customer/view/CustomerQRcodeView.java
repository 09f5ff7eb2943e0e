/*
 * Shows one card built from an ItemsBean: an optional title, an image sized from the bean, an
 * optional action button and a divider. bind() fills each part from the bean. It stores the
 * button's ActionBean in the save view's tag, and clickSave() reads that tag back, so a tap only
 * has an action to dispatch after bind() has set one. Parts the bean leaves empty (title color,
 * image source, button text color) keep whatever an earlier bind() gave the view.
 */
package com.caltenor.kaoji.module.customer.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ImgBean;
import com.caltenor.kaoji.bean.ItemsBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CustomerQRcodeView extends BaseSignView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.divider)
    View divider;


    public CustomerQRcodeView(View layout) {
        super(layout);
    }


    /**
     * Dispatches the ActionBean that bind() put in the tag, keyed by the hashCode of the activity
     * that is current at tap time. If no activity is current, the tap does nothing. When the bean
     * has no button, the view is GONE and cannot be tapped.
     */
    @OnClick(R.id.tv_save)
    void clickSave(View v) {
        ActionBean action = (ActionBean) v.getTag();
        Activity lastActivity = CurrentActivity.getInstance().getActivity();
        if (lastActivity != null) {
            ActionDispatcher.dispatchAction(action, lastActivity.hashCode());
        }
    }


    public void bind(ItemsBean data) {
        // A null bean returns before touching any view, so everything shown from an earlier bind()
        // stays on screen.
        if (data == null) {
            return;
        }

        // title
        if (TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            // trim() only strips surrounding whitespace first.
            tvTitle.setTextColor(Color.parseColor(data.getTitleColor().trim()));
        }

        // img
        ImgBean img = data.getImg();
        if (img != null) {

            // 設置寬度
            LinearLayout.LayoutParams lp = null;

            // Bean sizes are halved and treated as dp. For example, width 300 and height 200 give
            // 150x100 dp, which is converted to px. If either size is 0, that side uses
            // WRAP_CONTENT instead. If both are 0, the image wraps its content.
            if (img.getWidth() == 0 && img.getHeight() == 0) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (img.getWidth() != 0 && img.getHeight() != 0) {
                int width = img.getWidth() / 2;
                int height = img.getHeight() / 2;
                // 超過螢幕寬度
                if (AppStatusUtils.dpToPx(getContext(), width) >= MApplication.getInstance().getScreenWidth()) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppStatusUtils.dpToPx(getContext(), height));
                } else {
                    lp = new LinearLayout.LayoutParams(AppStatusUtils.dpToPx(getContext(), width), AppStatusUtils.dpToPx(getContext(), height));
                }

            } else if (img.getWidth() == 0) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppStatusUtils.dpToPx(getContext(), img.getHeight() / 2));
            } else if (img.getHeight() == 0) {
                lp = new LinearLayout.LayoutParams(AppStatusUtils.dpToPx(getContext(), img.getWidth() / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            }


            // Applied only when an ImgBean is present. Without one, the image keeps its previous
            // layout params and picture.
            ivImage.setLayoutParams(lp);

            if (!TextUtils.isEmpty(img.getSrc())) {
                ImageLoader.loadWithPlaceholder(ivImage, img.getSrc(), R.color.white);
            }
        }


        // save btn
        ItemsBean.BtnBean btnBean = data.getBtn();
        if (btnBean == null) {
            tvSave.setVisibility(View.GONE);
        } else {
            // This tag is what clickSave() casts back to ActionBean.
            tvSave.setTag(btnBean.getAction());
            tvSave.setBackground(getContext().getDrawable(R.drawable.customer_btn_bg));
            tvSave.setVisibility(View.VISIBLE);

            // A null or empty name shows blank text rather than leaving the previous text.
            tvSave.setText(TextUtils.isEmpty(btnBean.getBtnName()) ? "" : btnBean.getBtnName());

            if (!TextUtils.isEmpty(btnBean.getTextColor())) {
                tvSave.setTextColor(Color.parseColor(btnBean.getTextColor().trim()));
            }
        }

        // divider
        if (data.isShowDivider()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
