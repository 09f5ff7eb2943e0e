/*
 * Wraps an inflated selector row and exposes its root view as ll_layout, its title and content
 * TextViews and an arrow ImageView as public fields.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonSelectorView extends BaseSignView {
    /**
     * Declared as View, not LinearLayout, despite its name, so it can be any view type in the
     * layout.
     */
    @BindView(R.id.parent)
    public View ll_layout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;

    public CommonSelectorView(View inflate) {
        super(inflate);
    }
}
