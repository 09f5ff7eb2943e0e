package com.caltenor.afdl;

/**
 * Layouts inflated by the afdl views and screens.
 */
public final class LayoutIds {
    public static final int activity_base_title_bar = R.layout.activity_base_title_bar;
    public static final int fragment_base_ptr_list = R.layout.fragment_base_ptr_list;
    public static final int view_default_loading = R.layout.view_default_loading;
    /**
     * The loading view of DefaultLoadingView is the list's default loading layout.
     */
    public static final int DEFAULT_LOADING_VIEW = R.layout.view_default_loading;
    /**
     * The toast layout shared with the app's toasts.
     */
    public static final int toastLayout = R.layout.common_toast_layout;

    private LayoutIds() {
    }
}
