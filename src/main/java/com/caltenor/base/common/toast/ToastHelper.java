/*
 * Eagerly created singleton whose show passes the message on to ToastManager's instance.
 */
package com.caltenor.base.common.toast;

import com.caltenor.base.toast.ToastManager;

/**
 * Same as ToastManager.showMessage.
 */
public class ToastHelper {
    /**
     * Built when the class loads; the private constructor keeps it the only instance.
     */
    private static ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    private ToastHelper() {
    }

    public void show(String message) {
        ToastManager.getInstance().showMessage(message);
    }
}
