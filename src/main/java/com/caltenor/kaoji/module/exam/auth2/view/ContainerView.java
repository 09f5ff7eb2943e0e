package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignPresenter;

/**
 * Holder for a single LinearLayout container inside a view that extends BaseSignPresenter.
 */
public class ContainerView extends BaseSignPresenter {

    /**
     * The view passed in must contain ll_container; the binding requires it.
     */
    @BindView(R.id.ll_container)
    public LinearLayout container;

    public ContainerView(View view) {
        super(view);
    }
}
