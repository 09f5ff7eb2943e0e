/*
 * Recolors the tab labels and the selection indicator of a TabLayout found by id inside a root
 * view that the caller supplies. The layout is looked up once in the constructor, so
 * applyTabColors can be called again and again with new colors.
 */
package com.caltenor.kaoji.module.exam.order.helper;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.OrderTabsBean;

import java.lang.ref.WeakReference;

public class OrderTabsStyler {
    private View rootView;
    private TabLayout tabLayout;

    public OrderTabsStyler(Context context, View rootView) {
        new WeakReference<Context>(context);
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
    }

    public void applyTabColors(OrderTabsBean.TabColorBean tabColor) {
        if(tabColor==null)return;
        // Both colors are required: if either one is empty nothing changes, so the tabs never get
        // only half of a color pair.
        if(TextUtils.isEmpty(tabColor.getNormalColor())||TextUtils.isEmpty(tabColor.getSelectedColor()))return;
        // Both strings go through Color.parseColor, which throws IllegalArgumentException for a
        // format it cannot parse; the selected color also colors the indicator.
        tabLayout.setTabTextColors(Color.parseColor(tabColor.getNormalColor()), Color.parseColor(tabColor.getSelectedColor()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(tabColor.getSelectedColor()));

    }
}
