/*
 * Shows a tappable pay bar inside a given parent and turns a tap into an action dispatch. bind
 * stores the block's ActionBean as a tag on the container, applies the optional background and
 * title colours, and loads the cart and arrow images. onClick reads that tag back and passes it to
 * ActionDispatcher with the presenter's hash code.
 */
package com.caltenor.kaoji.module.course.a;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.CoursePayBlock;
import com.caltenor.kaoji.module.course.presenter.CourseDetailPresenter;

import java.lang.ref.WeakReference;

public class PayBlockView implements View.OnClickListener {

    private WeakReference<Context> contextRef;
    /**
     * Only its hash code is used, as the second argument of each dispatched action.
     */
    private WeakReference<CourseDetailPresenter> actionHandlerRef;
    private ViewGroup parent;

    private View container;
    private ImageView iconView;
    private TextView titleView;
    private ImageView arrowView;

    public PayBlockView(Context context, ViewGroup parent, CourseDetailPresenter presenter) {
        this.contextRef = new WeakReference<>(context);
        this.actionHandlerRef = new WeakReference<>(presenter);
        this.parent = parent;
        initViews();
    }

    private void initViews() {
        container = parent.findViewById(R.id.ll_pay);
        iconView = parent.findViewById(R.id.iv_icon);
        titleView = parent.findViewById(R.id.tv_pay_title);
        arrowView = parent.findViewById(R.id.iv_pay_arrow);
        // The listener is registered once here; whether a tap does anything is decided on each
        // bind by the tag.
        container.setOnClickListener(this);
    }

    public void bind(CoursePayBlock data) {
        if (data == null) {
            container.setVisibility(View.GONE);
            return;
        }
        // A null action stores a null tag, which onClick treats as nothing to do, even though the
        // bar is shown.
        container.setTag(R.id.tag_key, data.getAction());
        container.setVisibility(View.VISIBLE);
        // An empty background colour keeps the container's current background; parseColor throws
        // on an unrecognised string.
        if (!TextUtils.isEmpty(data.getBgColor())) {
            container.setBackgroundColor(Color.parseColor(data.getBgColor()));
        }

        ImageLoader.loadDefault(iconView, data.getShopCart());
        titleView.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitleColor())) {
            titleView.setTextColor(Color.parseColor(data.getTitleColor()));
        }
        ImageLoader.loadDefault(arrowView, data.getArrow());
    }

    @Override
    public void onClick(View v) {
        // This early return covers a bar that was never bound or was bound with a null action.
        if (v.getTag(R.id.tag_key) == null) return;
        ActionBean actionBean = (ActionBean) v.getTag(R.id.tag_key);
        ActionDispatcher.dispatchAction(actionBean, actionHandlerRef.get().hashCode());
    }
}
