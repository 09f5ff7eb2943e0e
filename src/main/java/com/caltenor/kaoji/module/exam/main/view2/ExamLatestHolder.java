/*
 * Renders a section whose body is rebuilt on each bind from a KaojiExamsBean: an optional content
 * panel, an optional empty-state panel, a background color and a divider. Each child holder is
 * created the first time it is needed and then kept, so later binds reuse its view. bind clears
 * the container first, then re-adds only the panels the bean supplies, with content above the
 * empty panel.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamsContentBean;
import com.caltenor.kaoji.bean.ExamsEmptyBean;
import com.caltenor.kaoji.bean.KaojiExamsBean;

import java.lang.ref.WeakReference;

public class ExamLatestHolder {
    private LinearLayout container;
    private View divider;

    private ExamContentHolder contentHolder;

    private EmptyViewHolder emptyHolder;

    private View view;

    private WeakReference<Context> contextRef;

    public ExamLatestHolder(Context context) {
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

    public void bind(KaojiExamsBean bean) {
        if (bean == null) {
            return;
        }
        // The container must be cleared first. The reused child views would otherwise still have
        // it as their parent, and adding a view that already has a parent throws.
        container.removeAllViews();
        if (!TextUtils.isEmpty(bean.getBgColor())) {
            container.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        }
        if (bean.isShowDivider()) {
            divider.setVisibility(View.VISIBLE);
            // The divider color is only changed when the divider is shown. While hidden, it keeps
            // its last color.
            if (!TextUtils.isEmpty(bean.getDividerColor())) {
                divider.setBackgroundColor(Color.parseColor(bean.getDividerColor()));
            }
        } else {
            divider.setVisibility(View.GONE);
        }
        ExamsContentBean contentBean = bean.getContent();
        if (contentBean != null) {
            if (contentHolder == null) {
                contentHolder = new ExamContentHolder(contextRef.get());
            }
            contentHolder.bind(contentBean);
            container.addView(contentHolder.getView());
        }
        ExamsEmptyBean emptyBean = bean.getEmpty();
        if (emptyBean != null) {
            if (emptyHolder == null) {
                emptyHolder = new EmptyViewHolder(contextRef.get());
            }
            emptyHolder.bind(emptyBean);
            container.addView(emptyHolder.getView());
        }
    }
}
