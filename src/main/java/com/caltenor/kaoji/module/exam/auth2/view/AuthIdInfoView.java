/*
 * Holds a section's title and tip texts and a LinearLayout container, bound by ButterKnife.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthIdInfoView extends BaseSignView {
    /**
     * Bound from the generic id tv_title, the same id that CommonInputView binds in its own
     * layout.
     */
    @BindView(R.id.tv_title)
    public TextView tv_base_info_title;

    @BindView(R.id.tv_tip)
    public TextView tv_base_info_tip;

    @BindView(R.id.container)
    public LinearLayout container;

    public AuthIdInfoView(View view) {
        super(view);
    }
}
