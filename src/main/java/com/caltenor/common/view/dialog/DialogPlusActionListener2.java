/*
 * Adds a cancel callback, so one listener hears both buttons.
 */
package com.caltenor.common.view.dialog;

public interface DialogPlusActionListener2 extends DialogPlusActionListener {
    void onActinCancel();
}
