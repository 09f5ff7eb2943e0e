/*
 * Shows a banner view whose pager height is fixed at 160 dp and whose auto-scroll runs only
 * between onResume and onPause. A PreparationPresenter, created in afterInit, reaches the banner
 * and root view through getBannerView and getRootView. Visibility changes toggle its auto-loading,
 * and becoming visible also calls its onResume.
 */
package com.caltenor.kaoji.module.exam.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.main.presenter.PreparationPresenter;
import com.caltenor.kaoji.module.exam.main.view.PreparationView;
import com.caltenor.kaoji.module.exam.main.widget.PreparationBannerView;

/**
 * 备考页面
 */
public class PreparationFragment extends TBaseFragment<PreparationPresenter> implements PreparationView {

    @BindView(R.id.bannerView)
    PreparationBannerView mBannerView;

    @Override
    public PreparationBannerView getBannerView() {
        return this.mBannerView;
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_preparation;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 160 dp converted to pixels, e.g. 480 px at a density of 3.
        mBannerView.setBannerPagerHeight(AppStatusUtils.dpToPx(getContext(), 160));
    }

    @Override
    protected void afterInit() {
        presenter = new PreparationPresenter(getContext(), this);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused and restarts in onResume.
        mBannerView.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.startBanner();
    }

    /**
     * Auto-loading follows page visibility, and becoming visible also triggers the presenter's onResume. The
     * presenter may still be null at this point.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        notifyUserVisible(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.onResume();
        }
    }

    private void notifyUserVisible(boolean isVisibleToUser) {
        if (presenter != null) {
            // Without a presenter the visibility change is dropped and not replayed later.
            presenter.setAutoLoad(isVisibleToUser);
        }
    }
}
