/*
 * A RelativeLayout that inflates one order row into itself and binds its header, title,
 * description and arrow image. bind copies an OrderBean into them. Every text is overwritten, with
 * empty or null values shown as "". Colours change only when the bean gives one, so an earlier
 * colour persists otherwise. The arrow shows and loads only when the bean has an arrow image.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderBean;

public class OrderItemView extends RelativeLayout {
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;


    public OrderItemView(Context context) {
        this(context, null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.order_item, this);
        // Binding runs after inflation, so the four fields resolve to the inflated children.
        ButterKnife.bind(this);
    }

    /**
     * bean must not be null, because its getters are called without a check.
     */
    public void bind(OrderBean bean) {
        if (TextUtils.isEmpty(bean.getHeader())) {
            mTvHeader.setText("");
        } else {
            mTvHeader.setText(bean.getHeader());
        }

        if (!TextUtils.isEmpty(bean.getHeaderColor())) {
            // The colour string is passed untrimmed, so it must already be in a form
            // Color.parseColor accepts, or the call throws.
            mTvHeader.setTextColor(Color.parseColor(bean.getHeaderColor()));
        }

        if (TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getTitleColor())) {
            mTvTitle.setTextColor(Color.parseColor(bean.getTitleColor()));
        }

        mTvDesc.setText(TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc());
        if (!TextUtils.isEmpty(bean.getDescColor())) {
            mTvDesc.setTextColor(Color.parseColor(bean.getDescColor()));
        }

        // A non-empty arrow makes the image visible and loads it. Otherwise the image is set to
        // GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(bean.getArrow())) {
            ivArrow.setVisibility(VISIBLE);
            ImageLoader.loadDefault(ivArrow, bean.getArrow());
        } else {
            ivArrow.setVisibility(GONE);
        }


    }
}
