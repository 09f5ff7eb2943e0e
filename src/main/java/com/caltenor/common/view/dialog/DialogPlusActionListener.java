/*
 * Callback a dialog runs after its confirm button dismisses it.
 */
package com.caltenor.common.view.dialog;

public interface DialogPlusActionListener {
    void onAction();
}
