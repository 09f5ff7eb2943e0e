package com.caltenor.kaoji.ui.views.card;

import android.support.v7.widget.CardView;

/**
 * Supplies cards by position, together with a count and a scale value.
 */
public interface CardSource
{
    float getCardScale();
    int getCount();
    CardView getCardView(int position);
}
