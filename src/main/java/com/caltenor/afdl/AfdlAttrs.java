package com.caltenor.afdl;

/**
 * Styleable attributes of AfdlLoadingLayout: the view layouts for the loading, error and default
 * states.
 */
public final class AfdlAttrs {
    public static final int[] AFDL_LOADING_LAYOUT = R.styleable.AFDL_LOADING_LAYOUT;
    public static final int LOADING_VIEW = R.styleable.AFDL_LOADING_LAYOUT_LOADING_VIEW;
    public static final int ERROR_VIEW = R.styleable.AFDL_LOADING_LAYOUT_ERROR_VIEW;
    public static final int DEFAULT_VIEW = R.styleable.AFDL_LOADING_LAYOUT_DEFAULT_VIEW;

    private AfdlAttrs() {
    }
}
