package com.caltenor.afdl;

/**
 * Texts used by the afdl views.
 */
public final class AfdlStrings {
    public static final int PROCESSING = R.string.PROCESSING;

    private AfdlStrings() {
    }
}
