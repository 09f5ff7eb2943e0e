package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

/**
 * Holder for a single LinearLayout container inside a view that extends BaseSignView.
 */
public class ContainerView extends BaseSignView {

    /**
     * The view passed in must contain ll_container; the binding requires it.
     */
    @BindView(R.id.ll_container)
    public LinearLayout container;

    public ContainerView(View view) {
        super(view);
    }

    /**
     * Empties the container, so the sections can be added again.
     */
    public void reset() {
        container.removeAllViews();
    }
}
