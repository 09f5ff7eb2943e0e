/*
 * Shows the mobile-verification screen. It supplies the layout and, once initialization finishes,
 * creates the presenter with itself as the view and asks it to load the SMS configuration. The
 * presenter builds its widgets from getRootLayout, so that view must be inflated by then.
 */
package com.caltenor.kaoji.module.account.verifymobile.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.verifymobile.presenter.VerifyMobilePresenter;
import com.caltenor.kaoji.module.account.verifymobile.view.VerifyMobileView;

public class VerifyMobileFragment extends TBaseFragment<VerifyMobilePresenter> implements VerifyMobileView {

    public static VerifyMobileFragment newInstance() {
        return new VerifyMobileFragment();
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_verify_mobile;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void afterInit() {
        // The presenter constructor reads getRootLayout() at once and looks up child views in it,
        // so rootView must already be set when this runs.
        presenter = new VerifyMobilePresenter(getContext(), this);
        presenter.loadSmsConfig();
    }

    @Override
    public void onBackPress() {
        // The host must be a TBaseTitleBarActivity. When its back button is GONE, back keeps the
        // screen; otherwise back closes it.
        if (((TBaseTitleBarActivity) getActivity()).getBackButton().getVisibility() == View.GONE) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public View getRootLayout() {
        return rootView;
    }
}
