/*
 * Base ViewPager adapter for cards. It keeps an item list and a parallel list of CardView slots
 * that is filled on instantiateItem and cleared on destroyItem. Subclasses build each card in
 * createCardView. The slot list lets a page-scroll listener fetch live cards by position through
 * CardSource. Elevation settings are taken from the first card built.
 */
package com.caltenor.kaoji.ui.views.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CardPagerAdapter<T> extends PagerAdapter implements CardSource {

    protected List<T> items;
    protected Context context;
    private float baseElevation;
    /**
     * Indexed by page position. A slot holds null while no card is attached for that position.
     */
    private List<CardView> cardViews;

    public CardPagerAdapter(Context context) {
        items = new ArrayList<>();
        cardViews = new ArrayList<>();
        this.context = context;
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null both past the end of the list and for slots whose card has been destroyed.
        if (position >= cardViews.size()) {
            return null;
        } else {
            return cardViews.get(position);
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract CardView createCardView(int position, View convertView, ViewGroup parent, T item);

    /**
     * Null or empty data does nothing and sends no change notification. Otherwise one more slot
     * than the new items is appended. For example, 3 items on a cleared adapter give 4 slots, so
     * every position has a slot before instantiateItem sets it.
     */
    public CardPagerAdapter setItems(List<T> data, boolean clearData) {
        if (data != null && data.size() != 0) {
            if (clearData) {
                items.clear();
                cardViews.clear();
            }
            for (int i = 0; i < (data.size() + 1); i++) {
                cardViews.add(null);
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position < cardViews.size()) {
            cardViews.set(position, null);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createCardView(position, null, container, getItem(position));
        // The first card's elevation becomes the base for all later cards. Max elevation is set to
        // ten times that, so an elevation of 4 allows up to 40.
        if (baseElevation == 0) {
            baseElevation = ((CardView) view).getCardElevation();
        }
        ((CardView) view).setMaxCardElevation(baseElevation * 10);
        container.addView(view);
        // set needs an existing slot at position, which setItems creates in advance.
        cardViews.set(position, (CardView) view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
