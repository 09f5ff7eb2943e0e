/*
 * Styles one existing TextView as a button from a CustomBtnBean and sends the bean's action when
 * the button is tapped. The constructor registers this object as the click listener. bind copies
 * the colors, corner radius, border, text and sizing onto the view, and stores the action as a tag
 * under R.id.tag_key. onClick reads that tag back and hands it to ActionDispatcher together with
 * key.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.CustomBtnBean;

import java.lang.ref.WeakReference;

public class ButtonBinder implements View.OnClickListener {
    private WeakReference<Context> contextRef;
    private WeakReference<TextView> viewRef;
    /**
     * Sent with every dispatched action. It defaults to this binder's identity hash until setKey
     * replaces it.
     */
    private int key = hashCode();

    public ButtonBinder(Context context, TextView view) {
        contextRef = new WeakReference<>(context);
        viewRef = new WeakReference<>(view);
        bindClick();
    }

    private void bindClick() {
        TextView view = viewRef.get();
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void bind(CustomBtnBean bean) {
        TextView view = viewRef.get();
        if (view == null) {
            return;
        }
        // A null bean hides the button instead of leaving stale styling visible.
        if (bean == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AppStatusUtils.dipToPxFloat(contextRef.get(), bean.getBtnRadius()));
        gradientDrawable.setColor(Color.parseColor(bean.getBtnColor()));
        if (!TextUtils.isEmpty(bean.getBorderColor())) {
            gradientDrawable.setStroke(AppStatusUtils.dpToPx(contextRef.get(), bean.getBorderSize()), Color.parseColor(bean.getBorderColor()));
        }
        view.setBackground(gradientDrawable);

        view.setText(bean.getBtnName());
        // If no text color is given, the view keeps its current color, including one set by an
        // earlier bind.
        if (!TextUtils.isEmpty(bean.getBtnTxtColor())) {
            view.setTextColor(Color.parseColor(bean.getBtnTxtColor()));
        }
        // A width of 0 stretches the button to its parent. Any other value wraps the text, with
        // setMinWidth below as the floor: for example, btnWidth 120 gives WRAP_CONTENT with a
        // minimum of 120 dp in pixels. getLayoutParams must already be set by a parent layout.
        if (bean.getBtnWidth() == 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
        view.setMinWidth(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnWidth()));
        view.setMinHeight(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnHeight()));
        view.setEnabled(bean.isBtnEnable());
        // A text size of 0 keeps the current size. Any other value is read as sp.
        if (bean.getBtnTxtSize() != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.getBtnTxtSize());
        }
        view.setTag(R.id.tag_key, bean.getBtnAction());
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag(R.id.tag_key);
        if (obj == null) {
            return;
        }
        // The tag is cast to ActionBean, so nothing else may be stored under R.id.tag_key on this
        // view.
        ActionDispatcher.dispatchAction((ActionBean) obj, key);
    }
}
