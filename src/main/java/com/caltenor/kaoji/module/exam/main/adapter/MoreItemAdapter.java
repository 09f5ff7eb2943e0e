/*
 * Lists content items, each with an icon, a title and a description, using BaseRecyclerAdapter's
 * getItem, context and getRootView. The adapter only names its single row layout and creates a
 * MoreHolder for it. Each bind fills the row from the item at that position and makes a tap hand
 * the item's action to ActionDispatcher.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.MoreContentItemBean;

public class MoreItemAdapter extends BaseRecyclerAdapter<MoreContentItemBean> {
    public MoreItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.adapter_more_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new MoreHolder(view);
    }

    class MoreHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public MoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            final MoreContentItemBean item = getItem(position);
            ImageLoader.loadDefault(mIvIcon, item.getIcon());
            mTvTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getTitleColor())) {
                // Colors are applied only when the item gives one. parseColor throws
                // IllegalArgumentException on a string it cannot read.
                mTvTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            }
            mTvDesc.setText(item.getDesc());
            if (!TextUtils.isEmpty(item.getDescColor())) {
                mTvDesc.setTextColor(Color.parseColor(item.getDescColor()));
            }
            // A new listener replaces the old one on each bind, so a recycled row dispatches the
            // action of the item it now shows.
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionDispatcher.dispatchAction(item.getAction(), MoreItemAdapter.this.context.hashCode());
                }
            });
        }
    }
}
