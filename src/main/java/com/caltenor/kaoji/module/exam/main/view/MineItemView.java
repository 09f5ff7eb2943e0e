/*
 * Renders one row of a settings-style list from a CellsBean: a title on the left, an optional
 * remote icon, a value text on the right, an optional arrow image and an optional bottom divider.
 * Both constructors inflate the row layout into this view and bind the child fields, after which
 * bindCell can be called again to refresh the same row with another cell.
 */
package com.caltenor.kaoji.module.exam.main.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;

public class MineItemView extends RelativeLayout {

    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.center_icon)
    ImageView mCenterIcon;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;
    @BindView(R.id.divider_height)
    View dividerHeight;

    public MineItemView(Context context) {
        // Passing null attributes lets code-created rows share the XML constructor's setup.
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // ButterKnife.bind must run after it or the required child views would not be found.
        View.inflate(context, R.layout.mine_item, this);
        ButterKnife.bind(this);
    }

    public void bindCell(CellsBean cell) {
        mLeftText.setText(cell.getTitle());
        if (TextUtils.isEmpty(cell.getIcon())) {
            mCenterIcon.setVisibility(GONE);
        } else {
            ImageLoader.loadWithSquareSize(mCenterIcon, cell.getIcon(), Color.parseColor(cell.getIconLoadingColor()));
            mCenterIcon.setVisibility(VISIBLE);
        }
        // The value size is read as scaled pixels, so it follows the user's font-size setting.
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, cell.getValueSize());
        mRightText.setText(cell.getValue());
        // When no value colour is given the text keeps whatever colour it already had, including
        // one set by an earlier bindCell call.
        if (!TextUtils.isEmpty(cell.getValueColor())) {
            mRightText.setTextColor(Color.parseColor(cell.getValueColor()));
        }
        if (!TextUtils.isEmpty(cell.getArrow())) {
            mRightIcon.setVisibility(VISIBLE);
            ImageLoader.loadDefault(mRightIcon, cell.getArrow());
        } else {
            mRightIcon.setVisibility(GONE);
        }
        if (cell.isShowBottomDivider()) {
            dividerHeight.setVisibility(VISIBLE);
        } else {
            dividerHeight.setVisibility(GONE);
        }
    }
}
