// Stand-in for FloatingView (com.imuxuan.floatingview), written from the project's calls only.
// The app used a copy of the library that shows a Tips bean (an image with an optional close
// icon); this stand-in does the same with the members the project calls.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltenor.kaoji.bean.Tips;

import java.lang.ref.WeakReference;

/**
 * One floating view over the content of the attached activity. add() builds it from the tips and
 * shows it; tapping the close icon (or the view, when the tips say so) removes it.
 */
public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();

    private WeakReference<FrameLayout> container;
    private FrameLayout floatingView;
    private ViewGroup.LayoutParams layoutParams;
    private Tips tips;

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView attach(Activity activity) {
        View content = activity == null ? null : activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) return this;
        FrameLayout target = (FrameLayout) content;
        if (floatingView != null && floatingView.getParent() != target) {
            detachView();
            target.addView(floatingView, params());
        }
        container = new WeakReference<>(target);
        return this;
    }

    public FloatingView detach(Activity activity) {
        View content = activity == null ? null : activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatingView != null && content != null && floatingView.getParent() == content) {
            detachView();
        }
        if (container != null && container.get() == content) {
            container = null;
        }
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (floatingView != null) {
            floatingView.setLayoutParams(params());
        }
        return this;
    }

    public FloatingView tips(Tips tips) {
        this.tips = tips;
        return this;
    }

    /** Builds the floating view for the current tips (replacing any shown) and shows it. */
    public FloatingView add() {
        // Any view already shown is removed and rebuilt here. The library's add() instead keeps a
        // floating view that already exists. With no attached activity, this stub builds nothing,
        // while the library builds the view anyway and adds it on the next attach.
        remove();
        FrameLayout target = container == null ? null : container.get();
        if (target == null) return this;
        floatingView = build(target.getContext(), tips);
        target.addView(floatingView, params());
        return this;
    }

    public FloatingView remove() {
        detachView();
        floatingView = null;
        return this;
    }

    public FrameLayout getView() {
        return floatingView;
    }

    private FrameLayout build(Context context, Tips tips) {
        FrameLayout view = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        view.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (tips != null) {
            if (!TextUtils.isEmpty(tips.getImg())) {
                Glide.with(context.getApplicationContext()).load(tips.getImg()).into(image);
            }
            if (tips.isShowShadow()) {
                view.setBackgroundColor(0x66000000);
            }
            if (tips.isCloseTipsOnClick()) {
                view.setOnClickListener(v -> remove());
            }
            if (!TextUtils.isEmpty(tips.getCloseIcon())) {
                ImageView close = new ImageView(context);
                Glide.with(context.getApplicationContext()).load(tips.getCloseIcon()).into(close);
                close.setOnClickListener(v -> remove());
                int size = (int) (24 * context.getResources().getDisplayMetrics().density);
                view.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
        }
        return view;
    }

    private ViewGroup.LayoutParams params() {
        if (layoutParams != null) return layoutParams;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        return params;
    }

    private void detachView() {
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
    }
}
