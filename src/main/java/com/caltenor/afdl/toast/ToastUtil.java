/*
 * Shows short toasts through one shared instance holding a context: showText inflates a layout,
 * puts the message into its text view and hands the view to showView, which builds, positions and
 * shows the Toast and returns it.
 */
package com.caltenor.afdl.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.afdl.AfdlIds;
import com.caltenor.afdl.LayoutIds;

/**
 * 描述：Toast
 */
public class ToastUtil {
    private static ToastUtil instance = new ToastUtil();
    private Context context;

    private ToastUtil() {

    }

    public static ToastUtil getInstance() {
        return instance;
    }

    /**
     * Must be called before showText or showView; both use this context to inflate the layout and
     * build the toast.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Toast showText(String msg) {
        View view = View.inflate(context, LayoutIds.toastLayout, null);
        TextView message = view.findViewById(AfdlIds.toastText);
        message.setText(msg);
        // Text toasts always sit centered.
        return showView(view, Gravity.CENTER);
    }

    public Toast showView(View view, int gravity) {
        Toast result = new Toast(context);
        result.setView(view);
        // Zero offsets keep the toast exactly at the gravity position.
        result.setGravity(gravity, 0, 0);
        result.setDuration(Toast.LENGTH_SHORT);
        result.show();
        return result;
    }
}
