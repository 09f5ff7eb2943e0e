/*
 * Renders a section holding one LatestContentHolder panel, with the background color and divider
 * taken from a KaojiLatestBean. bind clears the container and applies the colors and divider
 * visibility. It then creates the content holder on first use and re-adds that holder's view.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.KaojiLatestBean;

import java.lang.ref.WeakReference;

public class KaojiLatestHolder {
    private LinearLayout container;
    private View divider;

    private LatestContentHolder contentHolder;

    private View view;

    private WeakReference<Context> contextRef;

    public KaojiLatestHolder(Context context) {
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

    public void bind(KaojiLatestBean bean) {
        if (bean == null) {
            return;
        }
        // The container is cleared so the reused panel view has no parent before it is added
        // again.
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
        // The panel is added even when getContent() is null. In that case LatestContentHolder.bind
        // returns early, so the panel keeps what it showed before, or its inflated defaults on
        // first use.
        if (contentHolder == null) {
            contentHolder = new LatestContentHolder(contextRef.get());
        }
        contentHolder.bind(bean.getContent());
        container.addView(contentHolder.getView());
    }
}
