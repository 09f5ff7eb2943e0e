/*
 * Styles a TextView as a server-configured button from a CustomBtnBean and forwards its clicks to
 * a supplied listener. bind sets the visibility, colours, corner radius, text, size and an action
 * tag. setButtonEnabled later redraws the background with the bean's enabled or disabled colour,
 * so bind must first have run with a non-null bean. The Context is held weakly and is used only
 * for dp-to-pixel conversion.
 */
package com.caltenor.kaoji.module.account.verifymobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CustomBtnBean;

import java.lang.ref.WeakReference;

public class VerifyButton implements View.OnClickListener {

    private TextView button;
    private View.OnClickListener clickListener;
    private WeakReference<Context> contextRef;
    private CustomBtnBean boundBean;

    public VerifyButton(Context context, TextView button, View.OnClickListener clickListener) {
        this.contextRef = new WeakReference<>(context);
        this.button = button;
        this.clickListener = clickListener;
        bindClick();
    }

    private void bindClick() {
        if (null != button) button.setOnClickListener(this);
    }

    public void setButtonEnabled(boolean enabled) {
        // Before a successful bind there are no colours to draw with, so the call does nothing,
        // not even changing the enabled state.
        if (null == boundBean) return;
        button.setEnabled(enabled);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AppStatusUtils.dpToPx(contextRef.get(), boundBean.getBtnRadius()));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colour fields must hold valid colour strings.
        drawable.setColor(Color.parseColor(enabled ? boundBean.getBtnColor() : boundBean.getBtnDisableColor()));
        button.setBackground(drawable);
    }

    public void bind(CustomBtnBean bean) {
        // A null bean hides the button and leaves boundBean unchanged.
        if (null == bean) {
            button.setVisibility(View.GONE);
            return;
        }
        this.boundBean = bean;
        button.setVisibility(View.VISIBLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnRadius()));
        drawable.setColor(Color.parseColor(bean.getBtnColor()));
        button.setBackground(drawable);
        button.setText(bean.getBtnName());
        if (!TextUtils.isEmpty(bean.getBtnTxtColor())) {
            button.setTextColor(Color.parseColor(bean.getBtnTxtColor()));
        }
        // A width of 0 means full width, and the minimum width set below then becomes 0 px and
        // adds no limit. Any other width, such as 120, becomes a 120 dp minimum while the layout
        // width is left unchanged.
        if (bean.getBtnWidth() == 0) {
            //match parent
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            button.setLayoutParams(params);
        }
        button.setMinWidth(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnWidth()));
        button.setMinHeight(AppStatusUtils.dpToPx(contextRef.get(), bean.getBtnHeight()));
        button.setEnabled(bean.isBtnEnable());
        // A text size of 0 keeps the TextView's existing size.
        if (bean.getBtnTxtSize() != 0)
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.getBtnTxtSize());
        // The action is stored on the view itself, so the click listener can read it from the View
        // it receives.
        button.setTag(R.id.tag_key, bean.getBtnAction());
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) clickListener.onClick(v);
    }
}
