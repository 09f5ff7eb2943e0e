/*
 * Adapts a list of FromBean entries to rows of one layout, each holding an image and a title. The
 * base adapter asks getLayoutIds for the layouts and createViewHolder for a holder per layout
 * index; with a single layout, every row gets a FormHolder. bindData reads the entry at its
 * position, loads its image at half its stated size with a white placeholder drawable, and sets
 * the title text and, if given, the title colour.
 */
package com.caltenor.kaoji.module.exam.certificate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FromBean;

public class FormAdapter extends BaseRecyclerAdapter<FromBean> {
    public FormAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getLayoutIds() {
        // Index 0 is the only layout, so createViewHolder can ignore layoutIndex.
        return new int[]{R.layout.adapter_form_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View parent, int layoutIndex) {
        return new FormHolder(parent);
    }

    class FormHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FormHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            // The image and title are cleared when their value is empty. The title colour is
            // applied only when its value is non-empty; otherwise the view keeps its colour.
            FromBean item = getItem(position);
            if (!TextUtils.isEmpty(item.getValue())) {
                GradientDrawable drawable = new GradientDrawable();
                // White fill handed to loadWithFallback, sized to match the size the image is
                // loaded at.
                drawable.setColor(Color.parseColor("#ffffff"));
                // Both sizes use half the item's width and height before dpToPx. For example, a
                // width of 200 becomes 100 first.
                drawable.setSize(AppStatusUtils.dpToPx(getContext(), item.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), item.getHeight() / 2));
                ImageLoader.loadWithFallback(ivImage, item.getValue(), AppStatusUtils.dpToPx(getContext(), item.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), (item.getHeight() / 2)),
                        drawable, ImageLoader.getDefaultCornerRadius());
            } else {
                ivImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(item.getTitleColor())) {
                // trim lets a value such as " #333333 " parse; a string parseColor cannot read
                // throws IllegalArgumentException out of bindData.
                tvTitle.setTextColor(Color.parseColor(item.getTitleColor().trim()));
            }
        }
    }
}
