/*
 * RecyclerView adapter for helper tiles. Each LatestContentItemHelper becomes a fixed-width tile
 * with an icon, a title, an optional title color and a rounded background. Tapping a tile passes
 * its action to ActionDispatcher.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.LatestContentItemHelper;

public class LatestContentHelperAdapter extends BaseRecyclerAdapter<LatestContentItemHelper> {
    public LatestContentHelperAdapter(Context context) {
        super(context, true);
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.adapter_latest_content_helper_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View v, int viewType) {
        return new LatestContentHelperHolder(v);
    }

    class LatestContentHelperHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Tile width is (getCachedSize() - 3 * 15dp) / 2, with integer division. For example, if
         * 15dp converts to 45 px and the cached size is 1080, the result is (1080 - 135) / 2 =
         * 472. The layout params width is changed in place and set once per holder.
         */
        public LatestContentHelperHolder(View itemView) {
            super(itemView);
            int padding = AppStatusUtils.dpToPx(context, 15);
            int contentWidth = MApplication.getInstance().getCachedSize() - 3 * padding;
            int itemWidth = contentWidth / 2;
            getRootView().getLayoutParams().width = itemWidth;
        }

        @Override
        public void bindData(int position) {
            final LatestContentItemHelper item = getItem(position);
            // The icon is loaded at the width and height given by the item.
            ImageLoader.loadWithSize(ivImage, item.getIcon(), item.getWidth(), item.getHeight());
            tvTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getTitleColor())) {
                tvTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            }
            // A new drawable is made on each bind. Without bgColor it has no fill color, and only
            // the corner radius is set.
            GradientDrawable gd = new GradientDrawable();
            if (!TextUtils.isEmpty(item.getBgColor())) {
                gd.setColor(Color.parseColor(item.getBgColor()));
            }
            // boardRadius is treated as dp and converted to pixels before use.
            gd.setCornerRadius(AppStatusUtils.dipToPxFloat(context, item.getBoardRadius()));
            getRootView().setBackground(gd);
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is passed together with the context's hashCode.
                    ActionDispatcher.dispatchAction(item.getAction(), context.hashCode());
                }
            });
        }
    }
}
