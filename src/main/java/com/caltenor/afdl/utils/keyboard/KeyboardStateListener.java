/*
 * Callbacks for the soft keyboard opening, with its height in pixels, and closing.
 */
package com.caltenor.afdl.utils.keyboard;

public interface KeyboardStateListener {
	public void onKeyboardOpened(int keyboardHeightInPx);
	public void onKeyboardClosed();
}
