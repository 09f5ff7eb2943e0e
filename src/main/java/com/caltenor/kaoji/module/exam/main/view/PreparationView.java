package com.caltenor.kaoji.module.exam.main.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.module.exam.main.widget.PreparationBannerView;

/**
 * The preparation page exposes its banner and its root view.
 */
public interface PreparationView extends BaseView {
    PreparationBannerView getBannerView();

    View getRootView();
}
