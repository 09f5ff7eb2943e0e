/*
 * Exposes the afdl module's R.id values as public constants, which other code reads in place of
 * R.id.
 */
package com.caltenor.afdl;

/**
 * View ids used by the afdl views and screens.
 */
public final class AfdlIds {
    public static final int root_layout = R.id.root_layout;
    public static final int title_bar_container = R.id.title_bar_container;
    public static final int content_container = R.id.content_container;
    public static final int ptr_list_view = R.id.ptr_list_view;
    public static final int rl_default_error_view = R.id.rl_default_error_view;
    public static final int toastText = R.id.toastText;
    public static final int PROCESSING_TEXT = R.id.PROCESSING_TEXT;
    public static final int PROCESSING_IMAGE = R.id.PROCESSING_IMAGE;
    public static final int PARENT_LAYOUT = R.id.PARENT_LAYOUT;
    public static final int LOADING_LAYOUT = R.id.LOADING_LAYOUT;

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private AfdlIds() {
    }
}
