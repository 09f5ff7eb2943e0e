/*
 * Processing variant of DefaultLoadingView that sets a default processing string. When cancelable
 * is enabled, it hides itself on a tap of the parent layout; cancelable starts false.
 */
package com.caltenor.afdl.views.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.caltenor.afdl.AfdlStrings;

/**
 * 默认正在处理视图
 */
public class DefaultProcessingView extends DefaultLoadingView implements View.OnClickListener {
    private boolean cancelable = false;
    private View clickableParent;

    public DefaultProcessingView(Context context) {
        this(context, null);
    }

    public DefaultProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        clickableParent = getParentLayout();
        clickableParent.setOnClickListener(this);
        // loadingLayout gets the same listener, but onClick acts only on clickableParent, so taps
        // on loadingLayout never hide the view.
        getLoadingLayout().setOnClickListener(this);
        setProcessingTxt(context.getString(AfdlStrings.PROCESSING));
    }

    @Override
    public void onClick(View v) {
        if (v == clickableParent && cancelable) {
            setVisibility(GONE);
        }
    }

    /**
     * 设置是否可以取消
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
