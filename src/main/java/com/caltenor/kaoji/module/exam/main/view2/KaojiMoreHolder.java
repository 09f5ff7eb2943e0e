/*
 * Renders a section that wraps a grid panel from MoreContentHolder, inflated from the same layout
 * file as the other section holders. bind takes a KaojiMoreBean, resets the container and applies
 * the optional background color and divider. It adds the panel only when the bean has content.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.KaojiMoreBean;
import com.caltenor.kaoji.bean.MoreContentBean;

import java.lang.ref.WeakReference;

public class KaojiMoreHolder {
    private LinearLayout container;
    private View divider;

    private MoreContentHolder contentHolder;

    private View view;

    private WeakReference<Context> contextRef;

    public KaojiMoreHolder(Context context) {
        contextRef = new WeakReference<>(context);
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(contextRef.get()).inflate(R.layout.kaoji_latest_view, null);
        container = (LinearLayout) view.findViewById(R.id.ll_container);
        divider = view.findViewById(R.id.divider);
    }

    public View getView() {
        return view;
    }

    public void bind(KaojiMoreBean bean) {
        if (bean == null) {
            return;
        }
        // The panel view is created once and reused across binds, and it cannot be added while it
        // still has a parent. That is why the container is cleared before anything is re-added.
        container.removeAllViews();
        if (!TextUtils.isEmpty(bean.getBgColor())) {
            container.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        }
        if (bean.isShowDivider()) {
            divider.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getDividerColor())) {
                divider.setBackgroundColor(Color.parseColor(bean.getDividerColor()));
            }
        } else {
            divider.setVisibility(View.GONE);
        }
        // With no content, the section shows only its background and divider. Any holder built by
        // an earlier bind is kept for later use.
        MoreContentBean contentBean = bean.getContent();
        if (contentBean != null) {
            if (contentHolder == null) {
                contentHolder = new MoreContentHolder(contextRef.get());
            }
            contentHolder.bind(contentBean);
            container.addView(contentHolder.getView());
        }
    }
}
