package com.caltenor.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.action.CameraUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenor.afdl.lifecycle.Lifecycle;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.ui.fragment.BaseFragment;
import com.caltenor.afdl.util.BitmapUtils;
import com.caltenor.afdl.views.dialog.BaseDialog;
import com.caltenor.afdl.keyboard.KeyboardUtils;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RightBtn;
import com.caltenor.kaoji.bean.ServiceBtn;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.caltenor.proto.StuColumn;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Forwards lifecycle callbacks to an optional presenter and reports page start and end to
 * MobclickAgent under the simple class name. Views are bound with ButterKnife in initData.
 */
public abstract class TBaseFragment<P extends Lifecycle> extends BaseFragment {

    protected P presenter;
    /**
     * Second naming of the hooks, used by fragments that override setContentLayoutId, initFragment
     * and initPresenter: mPresenter becomes presenter after initPresenter, mContentLayoutId or
     * layoutId stands in for layoutResId, mContentView is the root view.
     */
    protected P mPresenter;
    protected int mContentLayoutId;
    protected int layoutId;
    protected View mContentView;
    protected BaseDialog mCommonProcessingView;
    private Unbinder unbinder;
    private final String pageName = getClass().getSimpleName();

    /**
     * Any touch on the root hides the keyboard; returning false lets the event carry on to other
     * handlers.
     */
    private boolean onTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard(getActivity());
        return false;
    }

    /**
     * On RESULT_OK, reads the picture path from CameraUtil and passes the compressed image to
     * loadPath; a cancelled camera loads nothing.
     */
    @Override
    public void onCameraResult(Intent data, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            String picPath = CameraUtil.getLastPhotoPath();
            loadPath(BitmapUtils.compressImage(getActivity(), picPath));
        }
    }

    @Override
    public void onDefaultViewClick() {
    }

    protected void releaseResources() {
        // hook for subclasses, called from onDestroy
    }

    /**
     * Fragments of the second naming set the layout in setContentLayoutId.
     */
    @Override
    public void setLayoutResource() {
        setContentLayoutId();
    }

    public void setContentLayoutId() {
    }

    @Override
    protected int getLayoutResId() {
        if (layoutResId != 0) {
            return layoutResId;
        }
        return layoutId != 0 ? layoutId : mContentLayoutId;
    }

    /**
     * Fragments of the second naming set up views in initFragment and then create mPresenter in
     * initPresenter.
     */
    public void initViews(Bundle savedInstanceState) {
        initFragment(savedInstanceState);
        initPresenter();
        if (mPresenter != null) {
            presenter = mPresenter;
        }
    }

    public void initFragment(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Hook for fragments that handle the host's back key.
     */
    public void onBackPress() {
    }

    /**
     * Hook for fragments that show their own empty state once data is loaded.
     */
    public void showDataEmptyView() {
    }

    public Drawable getEmptyListDrawable() {
        return DrawableCache.newKbPic;
    }

    public String getEmptyTxt() {
        return getString(R.string.TxtDefaultContentEmpty);
    }

    /**
     * The photo comes back with request code 1014, which onActivityResult hands to onCameraResult.
     */
    public void takePhoto() {
        CameraUtil.openCamera(this, 1014);
    }

    protected void afterInit() {
        // hook for subclasses, called after initViews
    }

    @Override
    public void showMessage(String message) {
        ToastManager.getInstance().showMessage(message);
    }

    /**
     * Ends the loading state that showLoading started.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Does nothing unless btn is present, marked to be handled and has a button list, and the host
     * is a TBaseTitleBarActivity.
     */
    public void handleServiceBtn(ServiceBtn btn) {
        if (btn == null) {
            return;
        }
        if (!btn.isHandleIt()) {
            return;
        }
        List<RightBtn> rightBtns = btn.getBtns();
        if (rightBtns == null) {
            return;
        }
        if (getActivity() instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) getActivity();
            if (null != activity) {
                activity.setRightButtons(rightBtns);
            }
        }
    }

    @Override
    public void onLoadingViewClick() {
    }

    @Override
    public void onErrorViewClick() {
    }

    // opens the system gallery to pick an image
    public void pickImage() {
        // Any exception from launching is swallowed, so a failure does nothing. The pick result
        // arrives with request code 1013.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, null), 1013);
            Logger.d("开始啦");
        } catch (Exception e) {
        }

    }

    @Override
    protected void createLoadingDialog() {
        progressDialog = mCommonProcessingView = new YueGanLoading(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Events are unregistered and subclass resources released while the presenter and bindings
     * still exist. Then the presenter is destroyed and views unbound before the superclass tears
     * down. unbinder is set only in initData, so that must have run.
     */
    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
        dismissLoading();
        releaseResources();
        SnsManager helper = MApplication.getSnsHelper();
        // The helper may be null and is skipped then.
        if (helper != null) {
            helper.release(this);
        }

        if (null != presenter) {
            presenter.onDestroy();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Events stop together with the view, ahead of onDestroy, which unregisters again.
        super.onDestroyView();
        EventManager.getInstance().unregister(this);
    }

    public void onEventMainThread(PlayerEvent<StuColumn.StuColumnTermList> playerEvent) {
        isResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.onPause();
        }
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onStart() {
        // The presenter's onStart follows every onStart, so it can run more than once per fragment
        // instance.
        super.onStart();
        if (null != presenter) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.onStop();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come before initViews so annotated fields are set; afterInit runs last.
        unbinder = ButterKnife.bind(this, rootView);
        mContentView = rootView;
        rootView.setOnTouchListener((view, event) -> onTouch(view, event));
        initViews(savedInstanceState);
        afterInit();
    }

    public void setPageTitle(String title) {
        if (getActivity() instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) getActivity();
            if (null != activity) {
                activity.setTitleHtml(title);
            }
        }
    }

    @Override
    public void showError(String message) {
        ToastManager.getInstance().showError(message);
    }
}
