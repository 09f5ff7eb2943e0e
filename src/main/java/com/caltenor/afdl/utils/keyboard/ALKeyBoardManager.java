package com.caltenor.afdl.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ALKeyBoardManager {

    /**
     * 主动弹出输入法
     */
    public static void showKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput on the focused view keeps an already shown keyboard visible; toggleSoftInput,
        // used only when no view has focus, hides it if it is already shown. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.showSoftInput(activity.getCurrentFocus(),
                    InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * 关闭输入法
     */
    public static void dismissKeyBoard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden. HIDE_NOT_ALWAYS
        // keeps a keyboard that was shown with SHOW_FORCED.
        if (activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
