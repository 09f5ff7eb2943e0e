/*
 * Sets up each screen in onCreate through overridable hooks in a fixed order: the three layout
 * hooks, then setContentView with the first nonzero layout id, then onBundleReady and onInitView
 * with the saved state. onResume records the activity in CurrentActivity. The remaining methods
 * are small helpers for fragments, views, requests and the loading dialog.
 */
package com.caltenor.afdl.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.views.dialog.BaseDialog;
import com.caltenor.base.request.RequestManager;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 基础Activity：布局加载、当前页面记录、加载框
 */
public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * 布局，由 setContentLayout / initLayout / setLayoutResource 之一设置
     */
    protected int contentLayoutId;
    protected int layoutId;
    protected int layoutResId;
    protected BaseDialog loadingDialog;

    public void setContentLayout() {
    }

    public void initLayout() {
    }

    public void setLayoutResource() {
    }

    public void onBundleReady(Bundle bundle) {
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        initLayout();
        setLayoutResource();
        // A layout id of 0 means unset, and the order is contentLayoutId, then layoutId, then
        // layoutResId; if all three are 0 the activity sets no content view.
        int layout = contentLayoutId != 0 ? contentLayoutId : layoutId != 0 ? layoutId : layoutResId;
        if (layout != 0) {
            setContentView(layout);
        }
        // Both receive savedInstanceState, which is null on a first launch, and both run after
        // setContentView, so they can look up views.
        onBundleReady(savedInstanceState);
        onInitView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so CurrentActivity follows whichever BaseActivity came to the front
        // last.
        CurrentActivity.getInstance().setActivity(this);
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public void afterFinish() {
    }

    /**
     * 分享平台不支持时回调，页面可覆写处理
     */
    public void onShareNotSupported() {
    }

    public void loadFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the replace run even after the activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void goneView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 取消本页面作为 key 登记的请求
     */
    public void cancelRequests() {
        RequestManager.getInstance().cancel(this);
    }

    protected void showLoading() {
    }

    public void hideLoading() {
        // Does nothing when no loading dialog was set or it is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
