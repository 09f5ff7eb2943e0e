/*
 * View contract for the tabbed order screen, through which tab data and pager setup reach the
 * fragment.
 */
package com.caltenor.kaoji.module.exam.order.view;

import android.view.View;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.TabBean;

import java.util.List;

public interface OrderView extends BaseView {
    void initViewPager();

    View getRootView();

    void setTabs(List<TabBean> tabs);
}
