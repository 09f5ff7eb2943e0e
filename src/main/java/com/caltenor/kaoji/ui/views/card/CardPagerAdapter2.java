/*
 * ViewPager adapter for any view type. It stores items and records each created view by position
 * so that a scroll listener can fetch it with getViewAt. Subclasses build views in createView.
 * Unlike CardPagerAdapter, the view list grows on demand as pages are instantiated.
 */
package com.caltenor.kaoji.ui.views.card;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CardPagerAdapter2<T> extends PagerAdapter {
    protected List<T> items = new ArrayList<T>();
    private List<View> views = new ArrayList<View>();

    public View getViewAt(int position) {
        if (position >= views.size()) {
            return null;
        } else {
            return views.get(position);
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View createView(int position, View convertView, ViewGroup parent, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Setting the slot to null marks the position as having no live view.
        views.set(position, null);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(position, null, container, getItem(position));
        container.addView(view);
        // Pads the list with nulls up to position, so set never goes past the end, even on the
        // first visit to a later page.
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
