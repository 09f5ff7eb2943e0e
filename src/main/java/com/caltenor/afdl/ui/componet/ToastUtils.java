/*
 * Process-wide singleton that shows short toasts using the Context stored by init, so init has to
 * be called before any show method. The common variants inflate common_toast_layout, put the given
 * text or string resource into its message view, and hand the view to showCustomToast.
 * showCustomToast places the view at the requested gravity with zero offsets, shows it for
 * LENGTH_SHORT and returns the Toast.
 */
package com.caltenor.afdl.ui.componet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltenor.afdl.R;

public class ToastUtils {
    /**
     * Created when the class loads. The private constructor makes this the only instance.
     */
    private static ToastUtils ourInstance = new ToastUtils();
    /**
     * Null until init runs. Every show method reads it, and a later init replaces it for all
     * callers.
     */
    private Context mContext;
    private int mDefaultShowDuration = 200;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void showDebugToast(String txt) {
        // Uses the platform's default toast view, not common_toast_layout, and returns nothing.
        Toast.makeText(mContext, txt, Toast.LENGTH_SHORT).show();
    }

    public Toast showCustomToast(View customView, int gravity) {
        Toast toast = new Toast(mContext);
        toast.setView(customView);
        // With zero x and y offsets, the toast sits exactly at the gravity's edge or center.
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public Toast showCommonToast(String txt, int gravity) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, gravity);
    }

    /**
     * The int is a string resource id: TextView.setText(int) looks it up rather than printing the
     * number, so passing 5 looks up resource 5 instead of showing "5".
     */
    public Toast showCommonToast(int txt, int gravity) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, gravity);
    }

    /**
     * Same as showCommonToast with Gravity.CENTER.
     */
    public Toast showCommonToastCenter(int txt) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, Gravity.CENTER);
    }

    public Toast showCommonToastCenter(String txt) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, Gravity.CENTER);
    }

    /**
     * Same as showCommonToast with Gravity.BOTTOM.
     */
    public Toast showCommonToastBottom(String txt) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, Gravity.BOTTOM);
    }

    public Toast showCommonToastBottom(int txt) {
        View view = View.inflate(mContext, R.layout.common_toast_layout, null);
        TextView textView = view.findViewById(R.id.message);
        textView.setText(txt);
        return showCustomToast(view, Gravity.BOTTOM);
    }
}
