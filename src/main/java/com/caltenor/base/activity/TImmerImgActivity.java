/*
 * Base for pages whose content sits over a full-size background image under a translucent status
 * bar. onCreate runs the setWindowFeature hook before the parent's onCreate. initView then passes
 * to initActivity, which binds the views, applies the status bar style and sets the background.
 * Background calls funnel from setBackgroundUrl through setImmerBg to loadBackground, which loads
 * the url into mHomeBg with a drawable as placeholder.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;

/**
 * 状态栏链接的带背景图的activity
 *
 */
public abstract class TImmerImgActivity extends TBaseActivity {

    /**
     * 内容区
     */
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;
    @BindView(R.id.homeBg)
    public ImageView mHomeBg;

    @Override
    public void setContentLayout() {
        contentLayoutId = R.layout.activity_immer_img;
    }

    /**
     * setWindowFeature runs before the window content is set up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Runs first because window features can only be requested before content is added;
        // subclasses override the hook.
        setWindowFeature();
        super.onCreate(bundle);
    }

    public void setWindowFeature() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initActivity(savedInstanceState);
    }

    /**
     * Pages name this hook initView or initActivity.
     */
    public void initActivity(Bundle savedInstanceState) {
        // Binding must come first, because the background call at the end uses mHomeBg.
        ButterKnife.bind(this);
        enterImmerMode();
        setBackgroundUrl("");
    }

    public void enterImmerMode() {
        initStatusBar();
    }

    protected void addFragment(Fragment fragment) {
        loadFragment(R.id.fragment_content, fragment);
    }

    /**
     * 设置背景图
     */
    public void setBackgroundUrl(String url) {
        setImmerBg(url);
    }

    public void setImmerBg(String url) {
        setImmerBg(url, R.drawable.bg_home_home_normal);
    }

    public void setImmerBg(String url, int resId) {
        loadBackground(url, resId);
    }

    public void loadBackground(String url, int resId) {
        ImageLoader.loadWithPlaceholder(mHomeBg, url, resId);
    }

    protected void setBackgroundRes(int resId) {
        // Sets the view's background layer, separate from the image that loadBackground puts in
        // its content.
        mHomeBg.setBackgroundResource(resId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
