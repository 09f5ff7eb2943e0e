/*
 * A process-wide singleton that shows toasts with a custom layout made of a message and a leading
 * icon, centred through ToastUtil. init must be called with a Context before any show call.
 * showToast inflates a fresh view for each toast, and null or empty messages are ignored.
 */
package com.caltenor.base.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.toast.ToastUtil;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.kaoji.R;

public class ToastManager {
	private static ToastManager instance = new ToastManager();
	private Context context;
	private View toastView;
	private TextView messageView;

	private ToastManager() {

	}

	public static ToastManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Kept for the inflation in showToast, so any show call made before init has no context to
		// inflate with.
		this.context = context;
		// This view is replaced on every showToast call, so each toast gets its own view instance.
		toastView = View.inflate(context, R.layout.common_toast_layout, null);
		messageView = (TextView) toastView.findViewById(R.id.message);
	}

	/**
	 * 信息显示用提示
	 */
	public void showMessage(String str) {
		showToast(str, DrawableCache.messageDrawable);
	}

	/**
	 * @Description 主要用于显示错误信息
	 */
	public void showError(String str) {
		showToast(str, DrawableCache.errorDrawable);
	}

	public void showToast(String str, Drawable drawable) {
		if (TextUtils.isEmpty(str))
			return;
		toastView = View.inflate(context, R.layout.common_toast_layout, null);
		messageView = (TextView) toastView.findViewById(R.id.message);
		messageView.setText(str);
		// setCompoundDrawables uses the drawable's existing bounds, so the cached drawables need
		// bounds set in order to appear.
		messageView.setCompoundDrawables(drawable, null, null, null);
		ToastUtil.getInstance().showView(toastView, Gravity.CENTER);
	}
}
