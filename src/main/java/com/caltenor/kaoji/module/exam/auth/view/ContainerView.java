/*
 * Wraps an inflated layout and exposes its ll_container LinearLayout as a public field.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class ContainerView extends BaseSignView {
    @BindView(R.id.ll_container)
    public LinearLayout container;

    public ContainerView(View inflate) {
        super(inflate);
    }
}
