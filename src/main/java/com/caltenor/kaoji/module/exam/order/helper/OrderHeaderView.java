/*
 * Shows an order header, made of a title and an image button, and runs the button's action when it
 * is tapped. initView inflates the layout once and registers this object as the button's click
 * listener. bindHeader sets the title text, an optional title color and the button image, and
 * stores the action bean as a tag on the button. onClick reads that tag back and passes it to
 * ActionDispatcher together with this object's hash code. The context is held weakly and read
 * during inflation and dp conversion.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.DisplayUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionBtnBean;
import com.caltenor.kaoji.bean.HeaderBean;

import java.lang.ref.WeakReference;

public class OrderHeaderView implements View.OnClickListener {
    private View view;
    private WeakReference<Context> contextRef;
    private TextView titleView;
    private ImageView actionButton;

    public OrderHeaderView(Context context) {
        contextRef = new WeakReference<>(context);
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.order_detail_head_view, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        actionButton = (ImageView) view.findViewById(R.id.iv_btn);
        actionButton.setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    public void bindHeader(HeaderBean header) {
        if (header == null) return;
        titleView.setText(header.getTitle());
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            titleView.setTextColor(Color.parseColor(header.getTitleColor()));
        }
        ActionBtnBean btnBean = header.getActionBtn();
        // Without an action button bean, the image and tag stay as an earlier bind left them.
        if (btnBean == null) return;
        if (!TextUtils.isEmpty(btnBean.getImg())) {
            // The image is requested at half the given width and half the given height, each
            // converted from dp to pixels for the current screen.
            ImageLoader.loadWithSize(actionButton, btnBean.getImg(), (int) DisplayUtils.dp2px(contextRef.get(), btnBean.getWidth() / 2), (int) DisplayUtils.dp2px(contextRef.get(), btnBean.getHeight() / 2));
        }
        // The action is stored on the view so onClick can find it; a null action is stored as well
        // and replaces any earlier one.
        actionButton.setTag(R.id.tag_key,btnBean.getAction());
    }

    @Override
    public void onClick(View v) {
        // The tag is null until bindHeader has reached the step that sets it.
        ActionBean actionBean= (ActionBean) v.getTag(R.id.tag_key);
        ActionDispatcher.dispatch(actionBean,hashCode());
    }
}
