/*
 * A RelativeLayout that inflates a title/value row into itself. Once bound, it fills the row from
 * one OrderDetailBean cell through bindCell. Text is overwritten on every bind. Colours change
 * only when the cell supplies one, so a colour from an earlier bind stays when a later cell has
 * none.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderDetailBean;

public class OrderDetailItemChildView extends RelativeLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    public OrderDetailItemChildView(Context context) {
        this(context, null);
    }

    public OrderDetailItemChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this view.
        // ButterKnife.bind must follow so the fields can find them.
        View.inflate(context, R.layout.order_detail_item_child_view, this);
        ButterKnife.bind(this);
    }

    public void bindCell(OrderDetailBean.ItemsBean.CellsBean cell) {
        // A null cell leaves the previous title, value and colours showing.
        if (cell == null) {
            return;
        }

        // An empty or null title is shown as "".
        if (TextUtils.isEmpty(cell.getTitle())) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(cell.getTitle());
        }

        if (!TextUtils.isEmpty(cell.getTitleColor())) {
            // The colour string is passed untrimmed, so it must already be in a form
            // Color.parseColor accepts, or the call throws.
            mTvTitle.setTextColor(Color.parseColor(cell.getTitleColor()));
        }


        mTvValue.setText(TextUtils.isEmpty(cell.getValue()) ? "" : cell.getValue());
        if (!TextUtils.isEmpty(cell.getValueColor())) {
            mTvValue.setTextColor(Color.parseColor(cell.getValueColor()));
        }

    }
}
