/*
 * Wraps a container view for BaseSignView and exposes its child with id container as llContainer,
 * the layout SignPresenter hands to the form controller.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SignWriteContainerView extends BaseSignView {
    @BindView(R.id.container)
    public LinearLayout llContainer;

    public SignWriteContainerView(View container) {
        super(container);
    }
}
