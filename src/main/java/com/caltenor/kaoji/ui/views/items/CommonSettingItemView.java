/*
 * A settings row view that inflates its own layout into itself, binds four child views through
 * ButterKnife, and fills them from a SettingItem.
 */
package com.caltenor.kaoji.ui.views.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.model.SettingItem;

public class CommonSettingItemView extends RelativeLayout
{
    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;

    public CommonSettingItemView(Context context)
    {
        this(context, null);
    }

    public CommonSettingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflation must come before bind, because binding looks the four views up among the
        // children this call adds.
        inflate(context, R.layout.exam_item, this);
        ButterKnife.bind(this);
    }

    public void setItem(SettingItem item)
    {
        mLeftIcon.setImageResource(item.iconResId);
        mLeftText.setText(item.title);
        mRightText.setText(item.subtitle);
        // GONE rather than INVISIBLE, so a hidden arrow frees its space in the row.
        mRightIcon.setVisibility(item.arrowVisible ? View.VISIBLE : View.GONE);
    }
}
