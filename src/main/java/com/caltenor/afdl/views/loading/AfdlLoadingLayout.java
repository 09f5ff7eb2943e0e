/*
 * FrameLayout that holds three swappable child views (loading, error and default), each centered
 * with one shared LayoutParams, and routes taps on them to an AfdlClickListener. XML attributes
 * choose their layouts at construction, and the default view falls back to a DefaultLoadingView.
 * The class itself only hides views. The three view fields are public, so a view is shown through
 * them, and hideAllViews runs after XML inflation so an inflated layout starts with all of them
 * gone.
 */
package com.caltenor.afdl.views.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltenor.afdl.AfdlAttrs;

/**
 * 可设置后显示不同视图内容
 */
public class AfdlLoadingLayout extends FrameLayout implements AfdlClearable, View.OnClickListener {
    public LayoutInflater inflater;
    /**
     * Static, so every instance and every child added with it share this one object, and changing
     * it changes the layout of all of them.
     */
    private static LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    static {
        layoutParams.gravity = Gravity.CENTER;
    }

    private AfdlClickListener clickListener;
    private int defaultViewRes;
    /**
     * When true, a tap on the default view hides all three views before the listener is told.
     */
    private boolean loadingCancelable = false;

    private int errorViewRes;

    private int loadingViewRes;
    public View defaultView;
    public View errorView;
    public View loadingView;

    public AfdlLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public AfdlLoadingLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AfdlLoadingLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Reads the loading, error and default layout attributes. Each one present is inflated and
        // added at once in that order, so later views draw above earlier ones in this FrameLayout.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AfdlAttrs.AFDL_LOADING_LAYOUT, 0, 0);
        try {
            if (typedArray.hasValue(AfdlAttrs.LOADING_VIEW)) {
                loadingViewRes = typedArray.getResourceId(AfdlAttrs.LOADING_VIEW, 0);
                setLoadingView(loadingViewRes);
            }
            if (typedArray.hasValue(AfdlAttrs.ERROR_VIEW)) {
                errorViewRes = typedArray.getResourceId(AfdlAttrs.ERROR_VIEW, 0);
                setErrorView(errorViewRes);
            }
            if (typedArray.hasValue(AfdlAttrs.DEFAULT_VIEW)) {
                defaultViewRes = typedArray.getResourceId(AfdlAttrs.DEFAULT_VIEW, 0);
                setDefaultView(defaultViewRes);
            } else {
                // With no default view attribute a DefaultLoadingView is built, so defaultView is
                // set once construction ends.
                setDefaultView(new DefaultLoadingView(context));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if inflating a layout throws.
            typedArray.recycle();
        }
    }

    @Override
    public void clear() {
        clickListener = null;
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Each child added through this two-argument overload gets this layout as its click
        // listener, and that is how onClick receives taps from the three views.
        child.setOnClickListener(this);
    }

    /**
     * 设置正在加载视图
     */
    public void setLoadingView(int resId) {
        loadingViewRes = resId;
        if (loadingView != null) {
            removeView(loadingView);
        }
        // Inflated with no parent, so the root's own layout params are dropped and the shared
        // centered params apply.
        loadingView = inflater.inflate(resId, null);
        addView(loadingView, layoutParams);
    }

    /**
     * 设置加载错误视图
     */
    public void setErrorView(int resId) {
        if (errorView != null) {
            removeView(errorView);
        }
        errorView = inflater.inflate(resId, null);
        addView(errorView, layoutParams);
    }

    /**
     * 设置默认显示视图
     */
    public void setDefaultView(int resId) {
        if (defaultView != null) {
            removeView(defaultView);
        }
        defaultView = inflater.inflate(resId, null);
        addView(defaultView, layoutParams);
    }

    public void setDefaultView(View view) {
        if (defaultView != null) {
            removeView(defaultView);
        }
        defaultView = view;
        addView(defaultView, layoutParams);
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void hideAllViews() {
        hideView(loadingView);
        hideView(errorView);
        hideView(defaultView);
    }

    public View getDefaultLoadingView() {
        // Returns null when the default view is not a DefaultLoadingView, for example after
        // setDefaultView with a layout resource.
        return getDefaultLoadingViewInstance();
    }

    /**
     * 获取 DefaultLoadingView
     */
    public DefaultLoadingView getDefaultLoadingViewInstance() {
        if (defaultView instanceof DefaultLoadingView) {
            return (DefaultLoadingView) defaultView;
        } else {
            return null;
        }
    }

    public boolean getLoadingCancelAble() {
        return loadingCancelable;
    }

    @Override
    public void onClick(View v) {
        if (v == loadingView) {
            if (clickListener != null) {
                clickListener.onLoadingViewClick();
            }
        } else if (v == defaultView) {
            // Hiding all views also stops the rotation animation when the default view is a
            // DefaultLoadingView.
            if (loadingCancelable) {
                hideAllViews();
            }
            if (clickListener != null) {
                clickListener.onDefaultViewClick();
            }
        } else if (v == errorView) {
            if (clickListener != null) {
                clickListener.onErrorViewClick();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for XML inflation, so a layout built in code starts with its views visible
        // while an inflated one starts with all three hidden.
        hideAllViews();
    }

    public void setAfdlClickListener(AfdlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置正在加载界面是否可以取消点击事件
     */
    public void setLoadingCancelAble(boolean loadingCancelAble) {
        this.loadingCancelable = loadingCancelAble;
    }
}
