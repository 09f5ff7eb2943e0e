/*
 * Builds a row of TabView children inside a given container from a tab list and reports clicks by
 * position. Every child is tagged with its index when created. A click reads that tag and passes
 * it to the current listener. The other methods work over the container's children and cast each
 * one to TabView, so the container must hold only views added by setTabs.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Badge;
import com.caltenor.kaoji.bean.HomeTabsBean;
import com.caltenor.kaoji.module.exam.main.view.TabView;

import java.lang.ref.WeakReference;
import java.util.List;

public class TabBar {
    private WeakReference<Activity> activityRef;
    private ViewGroup container;

    public interface OnTabClickListener {
        public void onTabClick(int tabIndex);
    }

    private OnTabClickListener listener;

    public TabBar(Activity activity, ViewGroup bar) {
        activityRef = new WeakReference<>(activity);
        this.container = bar;
        LayoutInflater.from(activityRef.get());
    }

    /**
     * Only clears the checked state; no listener is notified.
     */
    public void uncheckAll() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TabView v = (TabView) container.getChildAt(i);
            v.setTabChecked(false);
        }
    }

    public int getCount() {
        return container.getChildCount();
    }

    /**
     * Returns null when the index is at or beyond the child count.
     */
    public TabView getTab(int i) {
        if (i >= container.getChildCount())
            return null;
        return (TabView) container.getChildAt(i);
    }

    /**
     * No-op when there are no tabs.
     */
    public void setFirstBadge(Badge b) {
        if (container.getChildCount() <= 0)
            return;
        TabView tabView = (TabView) container.getChildAt(0);
        tabView.setBadge(b);
    }

    public void clearBadges() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TabView) container.getChildAt(i)).setBadge(null);
        }
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        this.listener = l;
    }

    public void setTabs(List<HomeTabsBean.TabsBean> tabs) {
        // An empty or null list hides the bar but leaves the old children in place.
        if (tabs == null || tabs.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        int i = 0;
        for (HomeTabsBean.TabsBean b : tabs) {
            TabView tab = new TabView(activityRef.get());
            tab.bindTab(b);
            // Three tabs get tags 0, 1 and 2, so tapping the third calls onTabClick(2).
            tab.setTag(R.id.tag_key, i++);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be set before or after
                    // setTabs.
                    if (listener != null) {
                        int i = (int) view.getTag(R.id.tag_key);
                        listener.onTabClick(i);
                    }
                }
            });
            container.addView(tab);
        }
    }
}
