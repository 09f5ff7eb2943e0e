/*
 * Hides an activity's soft keyboard through the input method service, using the window of its
 * focused view.
 */
package com.caltenor.afdl.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(Activity activity){
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软件盘
		if(activity.getCurrentFocus() != null){
			// Without a focused view nothing is hidden.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
