package com.caltenor.afdl;

/**
 * Styles used by the afdl dialogs.
 */
public final class AfdlStyles {
    public static final int DIALOG_THEME = R.style.DIALOG_THEME;

    private AfdlStyles() {
    }
}
