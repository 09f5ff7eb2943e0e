/*
 * Row view for one registration step. It inflates its layout into itself and binds the child views
 * with ButterKnife; bindItem then fills the icon, title, description and button from an
 * ExamRegisterStepsItem.
 */
package com.caltenor.kaoji.module.exam.registersteps.widget;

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
import com.caltenor.kaoji.bean.ExamRegisterStepsItem;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;

public class ExamRegisterStepsItemView extends RelativeLayout {

    @BindView(R.id.divider_top)
    View dividerTop;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.divider_bottom)
    View dividerBottom;

    public ExamRegisterStepsItemView(Context context) {
        this(context, null);
    }

    public ExamRegisterStepsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.exam_register_steps_item, this);
        // Binding must follow inflation, since ButterKnife looks the child views up inside this
        // layout.
        ButterKnife.bind(this);
    }

    public void bindItem(int position,ExamRegisterStepsItem item) {
        // Position 0 keeps the top divider, and every later row hides it with GONE, which also
        // frees its space.
        dividerTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // An empty icon URL skips the image load entirely.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadDefault(mIvIcon, item.getIcon());
        }
        mTvTitle.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getTitleColor())) {
            // Colors are applied only when given and must parse with Color.parseColor, which
            // throws on malformed strings.
            mTvTitle.setTextColor(Color.parseColor(item.getTitleColor()));
        }

        mTvDesc.setText(item.getDesc());
        if (!TextUtils.isEmpty(item.getDescColor())) {
            mTvDesc.setTextColor(Color.parseColor(item.getDescColor()));
        }

        if(item.getBtn() != null) {
            // A fresh ButtonBinder styles mTvBtn from the button data on each bind; a null button
            // leaves the view untouched.
            new ButtonBinder(getContext(), mTvBtn).bind(item.getBtn());
        }

    }
}
